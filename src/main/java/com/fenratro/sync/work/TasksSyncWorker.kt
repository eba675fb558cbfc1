/*
 * Runs a task sync as a WorkManager coroutine job and turns its outcome into a work result. doWork
 * calls the injected sync use case with a SYNC origin. On failure it checks the "newTaskSync"
 * unique work, reports success when a run there is blocked, and asks for a retry otherwise. Both
 * dependencies are injected lazily through Koin.
 */
package com.fenratro.sync.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.fenratro.core.usecase.round.synctasks.SyncTasksInput
import com.fenratro.core.usecase.round.synctasks.SyncTasksOrigin
import com.fenratro.core.usecase.round.synctasks.SyncTasksUseCase
import com.fenratro.mobile.logging.services.LogService
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Just a sync executor
 */
class TasksSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams), KoinComponent {

    val syncTasksUseCase: SyncTasksUseCase by inject()
    /**
     * Resolved once per worker instance from the context given to the constructor.
     */
    private val workManager = WorkManagerImpl.getInstance(context)
    val logService: LogService by inject()

    override suspend fun doWork(): Result {
        val taskSyncInput = SyncTasksInput(origin = SyncTasksOrigin.SYNC)
        // The use case returns a Boolean, and true ends the job with no retry.
        val success = syncTasksUseCase(input = taskSyncInput)
        if (success) {
            logService.logDebug(message = "return Result.success()", tag = TAG)
            logService.logDebug(message = "------------------------", tag = TAG)
            return Result.success()
        } else if (hasNewTaskSyncWorkScheduled()) {
            // A failed sync still reports success here, so WorkManager does not schedule this run
            // again next to the sync already waiting.
            logService.logDebug(
                message = "Already has a new job scheduled, " +
                        "return Result.success()",
                tag = TAG
            )
            logService.logDebug(message = "------------------------", tag = TAG)
            return Result.success()
        }
        logService.logDebug(message = "has no new job scheduled yet, return Result.retry()", tag = TAG)
        logService.logDebug(message = "------------------------", tag = TAG)
        // Retry lets WorkManager rerun this worker under its backoff policy, because no other sync
        // is waiting to cover the failure.
        return Result.retry()
    }

    // A blocked "newTaskSync" work means another sync is already queued behind this one
    private suspend fun hasNewTaskSyncWorkScheduled(): Boolean {
        // firstOrNull takes only the current snapshot and then stops collecting, and a null result
        // means the flow ended without emitting.
        val workInfoList =
            workManager.getWorkInfosForUniqueWorkFlow("newTaskSync").firstOrNull()
        workInfoList?.let {
            for (workInfo in it) {
                // Only BLOCKED counts, so enqueued, running or finished entries give false. For
                // example, states [SUCCEEDED, BLOCKED] return true on the second entry.
                if (workInfo.state == WorkInfo.State.BLOCKED) return true
            }
        }
        return false
    }

    companion object {
        private const val TAG = "TasksSyncWorker"
    }
}
