package com.fenratro.core.usecase.user

import com.fenratro.core.sync.Syncer

/**
 * Declares no members beyond the Syncer it is constructed with.
 */
class UserHasPendingSyncRequestsUseCase(
    private val syncer: Syncer
)
