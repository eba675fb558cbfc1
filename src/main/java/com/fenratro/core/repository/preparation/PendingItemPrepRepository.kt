package com.fenratro.core.repository.preparation

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface PendingItemPrepRepository
