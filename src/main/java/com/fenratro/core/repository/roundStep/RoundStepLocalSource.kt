package com.fenratro.core.repository.roundStep

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface RoundStepLocalSource
