/*
 * Schedules background sync through WorkManager under two unique work names, one for task sync and
 * one for tracking sync. Each enqueue path first cancels work under its name that is still
 * ENQUEUED. It then enqueues a one-time request with APPEND_OR_REPLACE and waits until WorkManager
 * accepts it. Control parameter readings are stored as a payload before task sync is triggered.
 */
package com.fenratro.sync

import androidx.concurrent.futures.await
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.fenratro.core.api.model.ControlParameterReadingsPayload
import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.sync.SyncPayload
import com.fenratro.mobile.FenratroApp
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.sync.work.RoundTrackInfoSyncWorker
import com.fenratro.sync.work.TasksSyncWorker
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class NewSyncSchedulerDelegate(
    app: FenratroApp,
    val syncScheduler: SharedSyncScheduler,
    private val logService: LogService
) {
    val workManager = WorkManagerImpl.getInstance(app)

    suspend fun cancelEnqueuedTrackingSyncWork() {
        // first() takes one snapshot and returns; RUNNING or finished work is left untouched.
        workManager
            .getWorkInfosForUniqueWorkFlow("roundInfoTrackSync")
            .first()
            .filter { it.state == WorkInfo.State.ENQUEUED }
            .forEach {
                logService.logDebug("NewSyncSchedulerDelegate","Cancelling previous ENQUEUED tracking sync work")
                workManager.cancelWorkById(it.id)
            }
    }

    suspend fun cancelEnqueuedTaskSyncWork() {
        val listFlow: Flow<List<WorkInfo>> = workManager.getWorkInfosForUniqueWorkFlow("newTaskSync")

        listFlow.first().filter { it.state == WorkInfo.State.ENQUEUED }.forEach {
            logService.logDebug("NewSyncSchedulerDelegate","Cancelling previous ENQUEUED task sync work")
            workManager.cancelWorkById(it.id)
        }
    }

    suspend fun scheduleControlParameterReadings(payload: ControlParameterReadingsPayload, parcelId: String) {
        val controlParameterReadingsPayload = SyncPayload(
            requestType =  SyncRequestType.CONTROL_PARAMETER_READINGS,
            payloadId = UUID.randomUUID().toString(),
            serializedPayload = syncScheduler.moshi.adapter(ControlParameterReadingsPayload::class.java).toJson(payload),
            parcelId = parcelId,
            timestamp = Date()
        )
        // Inserted before enqueueing, so the payload is stored before new task sync work is
        // queued.
        syncScheduler.syncPayloadLocalSource.insert(controlParameterReadingsPayload)
        enqueueTaskSyncWork()
    }

    suspend fun enqueueTaskSyncWork() {
        cancelEnqueuedTaskSyncWork()

        logService.logDebug("NewSyncSchedulerDelegate","Scheduling new work")

        // APPEND_OR_REPLACE chains after running work of this name, or replaces the chain if it
        // failed or was cancelled.
        val work = workManager.enqueueUniqueWork(
            "newTaskSync",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequestBuilder<TasksSyncWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
                .addTag("syncWork")
                .build()
        ).result

        // Waits only for the enqueue operation, not for the worker to run.
        work.await()
    }

    suspend fun enqueueTrackingSyncWork() {
        cancelEnqueuedTrackingSyncWork()

        scheduleTrackingSyncWork()
    }

    /**
     * Skips the cancel step, so a still-queued tracking request stays and the new one is chained
     * behind it.
     */
    suspend fun scheduleTrackingSyncWork() {
        val work = workManager.enqueueUniqueWork(
            "roundInfoTrackSync",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequestBuilder<RoundTrackInfoSyncWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
                .addTag("syncTrackingTag")
                .build()
        ).result

        work.await()
    }
}
