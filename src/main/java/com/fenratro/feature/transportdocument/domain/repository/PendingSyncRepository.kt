package com.fenratro.feature.transportdocument.domain.repository

/**
 * Pushes the pending local changes before documents are generated.
 */
interface PendingSyncRepository {
    /** True when every pending change was synchronized. */
    suspend fun flush(): Boolean
}
