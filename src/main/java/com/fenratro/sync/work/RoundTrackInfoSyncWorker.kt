/*
 * Syncs the round's tracking points as a WorkManager job and, when that sync fails, chooses
 * between retrying and finishing. The choice reads the unique work chain named roundInfoTrackSync.
 * A BLOCKED entry there is a work waiting on unfinished prerequisites, which this worker takes as
 * a newer sync already queued, so this run reports success.
 */
package com.fenratro.sync.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenratro.core.usecase.round.synctasks.SyncTrackingPointsUseCase
import com.fenratro.mobile.logging.services.LogService
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Syncs the round's tracking points; on failure it retries unless
 * a new tracking sync work is already scheduled
 */
class RoundTrackInfoSyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {
    private val syncTrackingPointsUseCase: SyncTrackingPointsUseCase by inject()
    /**
     * Obtained from the worker's context so the unique work can be looked up by name.
     */
    private val workManager = WorkManager.getInstance(context)
    private val logService: LogService by inject()

    override suspend fun doWork(): Result {
        if (syncTrackingPointsUseCase()) {
            logService.logDebug(TAG, "return Result.success()")
            logService.logDebug(TAG, "------------------------")
            return Result.success()
        }

        return if (hasNewTrackingSyncWorkScheduled()) {
            logService.logDebug(TAG, "Already has a new job scheduled, return Result.success()")
            logService.logDebug(TAG, "------------------------")
            Result.success()
        } else {
            logService.logDebug(TAG, "has no new job scheduled yet, return Result.retry()")
            logService.logDebug(TAG, "------------------------")
            Result.retry()
        }
    }

    /**
     * Only the first emission of the flow is read, a one-time snapshot of the chain's work infos.
     * An empty list gives false, so the job retries.
     */
    private suspend fun hasNewTrackingSyncWorkScheduled(): Boolean {
        val listInfo = workManager.getWorkInfosForUniqueWorkFlow("roundInfoTrackSync").first()
        return listInfo.any { it.state == WorkInfo.State.BLOCKED }
    }

    companion object {
        private const val TAG = "RoundTrackInfoSyncWorker"
    }
}
