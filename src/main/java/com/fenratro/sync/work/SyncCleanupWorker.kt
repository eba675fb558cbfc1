/*
 * Cleans up stored sync payloads as a WorkManager job by running a fixed storage query directly on
 * the Room database behind the injected local source.
 */
package com.fenratro.sync.work

import android.content.Context
import androidx.room.util.performSuspending
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.storage.StorageQueryFunction
import com.fenratro.storage.dao.SyncPayloadDao_Impl
import com.fenratro.storage.repository.SyncPayloadLocalSourceImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SyncCleanupWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    private val syncPayloadLocalSource: SyncPayloadLocalSource by inject()

    override suspend fun doWork(): Result {
        return try {
            // Both casts expect the injected source and its DAO to be these concrete classes. Any
            // other type throws ClassCastException, which the catch below turns into a failed
            // result.
            val syncPayloadDao =
                (syncPayloadLocalSource as SyncPayloadLocalSourceImpl).dao as SyncPayloadDao_Impl
            // runs the cleanup query as a write inside a transaction
            performSuspending(syncPayloadDao.__db, false, true) { StorageQueryFunction(13).invoke(it) }
            Result.success()
        } catch (ex: Throwable) {
            Result.failure()
        }
    }
}
