package com.fenratro.mobile.feature.metadata

/**
 * Declares no members, so implementing it adds no behaviour.
 */
interface MetadataScreenHelper
