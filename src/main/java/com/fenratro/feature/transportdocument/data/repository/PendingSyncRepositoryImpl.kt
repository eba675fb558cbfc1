/*
 * Runs the shared pending-data sync for transport documents and hands its Boolean back unchanged.
 */
package com.fenratro.feature.transportdocument.data.repository

import com.fenratro.core.usecase.round.synctasks.SyncTasksOrigin
import com.fenratro.core.usecase.round.synctasks.SynchronizePendingDataUseCase
import com.fenratro.feature.transportdocument.domain.repository.PendingSyncRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [PendingSyncRepository] implementation that delegates to
 * [SynchronizePendingDataUseCase], scoped to [SyncTasksOrigin.TRANSPORT_DOCUMENT],
 * running on the IO dispatcher.
 */
internal class PendingSyncRepositoryImpl(
    private val syncUseCase: SynchronizePendingDataUseCase,
) : PendingSyncRepository {

    /**
     * The dispatcher is fixed here rather than passed in through the constructor.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * withContext moves the sync onto IO and suspends the caller until it finishes. The caller
     * then resumes on its own dispatcher.
     */
    override suspend fun flush(): Boolean = withContext(dispatcher) {
        syncUseCase(origin = SyncTasksOrigin.TRANSPORT_DOCUMENT)
    }
}
