package com.fenratro.core.repository.sfs

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface SfsFlowLocalSource
