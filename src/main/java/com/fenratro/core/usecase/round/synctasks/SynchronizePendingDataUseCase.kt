/*
 * Runs the pending-data sync steps in a fixed order and reports whether all of them succeeded.
 * invoke first cancels work scheduled under two tags, then calls each injected step one after
 * another. The first step that returns false ends the chain through cancelRoundClosureSync, which
 * asks the syncer to reschedule work and returns false. True comes back only when every step,
 * ending with the task sync, succeeds.
 */
package com.fenratro.core.usecase.round.synctasks

import com.fenratro.core.sync.Syncer
import com.fenratro.core.usecase.round.synctasks.old.SyncClientCallRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncOnSiteRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncReturnedItemsRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncTaskCompleteRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncTaskMetadataRequestsUseCase
import com.fenratro.sync.SyncerImpl

class SynchronizePendingDataUseCase(
    private val onSiteRequestsUseCase: SyncOnSiteRequestsUseCase,
    private val clientCallRequestsUseCase: SyncClientCallRequestsUseCase,
    private val returnedItemsRequestsUseCase: SyncReturnedItemsRequestsUseCase,
    private val imageUploadRequestsUseCase: SyncImageUploadRequestsUseCase,
    private val taskMetadataRequestsUseCase: SyncTaskMetadataRequestsUseCase,
    private val taskCompleteRequestsUseCase: SyncTaskCompleteRequestsUseCase,
    private val trackingPointsUseCase: SyncTrackingPointsUseCase,
    private val tasksUseCase: SyncTasksUseCase,
    private val syncer: Syncer
) {

    suspend operator fun invoke(origin: SyncTasksOrigin): Boolean {
        (syncer as SyncerImpl).workManager.cancelAllWorkByTag("syncWork")
        // No cast is needed here because the cast above smart-casts syncer to SyncerImpl for the
        // rest of the method.
        syncer.workManager.cancelAllWorkByTag("syncTrackingTag")

        // Steps stop at the first failure: if the returned-items step fails, the image, metadata,
        // complete, tracking and task steps never run in this call.
        if (onSiteRequestsUseCase().not()) {
            return cancelRoundClosureSync()
        }
        if (clientCallRequestsUseCase().not()) {
            return cancelRoundClosureSync()
        }
        if (returnedItemsRequestsUseCase().not()) {
            return cancelRoundClosureSync()
        }
        if (imageUploadRequestsUseCase().not()) {
            return cancelRoundClosureSync()
        }
        if (taskMetadataRequestsUseCase().not()) {
            return cancelRoundClosureSync()
        }
        if (taskCompleteRequestsUseCase().not()) {
            return cancelRoundClosureSync()
        }
        if (trackingPointsUseCase().not()) {
            return cancelRoundClosureSync()
        }
        // Only the task sync takes input, and it carries the origin through SyncTasksInput.
        return if (tasksUseCase(SyncTasksInput(origin))) true else cancelRoundClosureSync()
    }

    /**
     * This is every failure path of invoke, so each failed run ends with a reschedule request.
     */
    suspend fun cancelRoundClosureSync(): Boolean {
        (syncer as SyncerImpl).rescheduleWorksIfNeeded()
        return false
    }
}
