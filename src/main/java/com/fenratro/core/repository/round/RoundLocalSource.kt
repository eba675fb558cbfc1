package com.fenratro.core.repository.round

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface RoundLocalSource
