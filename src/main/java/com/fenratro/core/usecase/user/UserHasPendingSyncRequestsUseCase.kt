package com.fenratro.core.usecase.user

import com.fenratro.core.sync.Syncer
import com.fenratro.sync.SyncerImpl

/**
 * Tells whether the Syncer it is constructed with still holds payloads to send.
 */
class UserHasPendingSyncRequestsUseCase(
    private val syncer: Syncer
) {
    /** True while stored sync payloads wait to be sent; the Syncer must be a SyncerImpl. */
    suspend operator fun invoke(): Boolean =
        (syncer as SyncerImpl).syncPayloadLocalSource.hasPendingSyncPayloads()
}
