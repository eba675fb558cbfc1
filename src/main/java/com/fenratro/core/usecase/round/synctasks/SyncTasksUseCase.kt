/*
 * Sends the stored sync payloads to the backend one task at a time and reports whether the run
 * cleared them. invoke reads the payloads, already sorted and grouped per task, from
 * SyncPayloadService, logs and records analytics, then passes the groups to
 * executeRequestsForTasks. Afterwards it re-reads the store to decide the result. For each task,
 * executeTaskRequests splits the group by request type and sends each type in a fixed order
 * through SequentialSyncPayloadRequestHandler, which parses a payload with one lambda and sends it
 * with another. Task-complete payloads go last, their outcome is carried on to the next task, and
 * every request's maxRetries comes from the input's origin through toPriority.
 */
package com.fenratro.core.usecase.round.synctasks

import com.fenratro.core.api.model.AddReturnedItemsToParcelRequest
import com.fenratro.core.api.model.ClientCallRequest
import com.fenratro.core.api.model.ControlParameterReadingsPayload
import com.fenratro.core.api.model.RecipientIdentificationRequest
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.api.model.UpdateParcelMetadataRequest
import com.fenratro.core.api.model.UpdateParcelOnSiteRequest
import com.fenratro.core.api.model.UploadImageRequest
import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.usecase.round.synctasks.services.ControlParameterService
import com.fenratro.core.usecase.round.synctasks.services.ImageService
import com.fenratro.core.usecase.round.synctasks.services.ParcelService
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.util.SequentialSyncPayloadRequestHandler
import java.util.UUID

/**
 * Keeps no mutable state of its own; each invoke call creates its own ids, timers and payload
 * lists, so calls share only the collaborators passed in here.
 */
class SyncTasksUseCase(
    val parcelService: ParcelService,
    val imageService: ImageService,
    val controlParameterService: ControlParameterService,
    val syncPayloadService: SyncPayloadService,
    val payloadRequestHandler: SequentialSyncPayloadRequestHandler,
    val logService: LogService,
    val analyticsService: AnalyticsService
) {

    /**
     * Returns true at once, sending nothing, when the store has no payloads; otherwise the result
     * is decided after all tasks have run.
     */
    suspend operator fun invoke(input: SyncTasksInput): Boolean {
        val tag = "SyncTasksUseCase"
        // jobSyncId links the job-level started and stopped events to every task-level event of
        // this run, which carry it as syncId.
        val jobSyncId = UUID.randomUUID().toString()
        val startTime = System.currentTimeMillis()

        val groupedPayloads = syncPayloadService.getSortedPayloadsGroupedByTask()
        if (groupedPayloads.isEmpty()) {
            logService.logDebug(tag, "No payloads to sync")
            logService.logDebug(tag, "Finishing job, result: true")
            logService.logDebug(tag, "------------------------")
            return true
        } else {
            val taskSummaries = buildTaskSummaries(groupedPayloads)
            logService.logDebug(tag, "Syncing payloads for ${taskSummaries.size} task(s)")
            logService.logDebug(tag, taskSummaries.toString())

            analyticsService.logEvent(tag, "tasks_syncjob_started", mapOf(
                "syncId" to jobSyncId,
                "syncOrigin" to input.origin.value,
                "taskCount" to taskSummaries.size.toString()
            ))
        }

        // The groups read above are the ones sent; the same list is used below to decide which
        // leftovers belong to this run.
        executeRequestsForTasks(jobSyncId, input, groupedPayloads)

        // Only the payloads this run read count: one stored while it ran is sent by the run its
        // scheduler enqueues after storing it.
        val readIds = groupedPayloads.flatten().map { it.payloadId }.toSet()
        // Example: the run read a, b and c, and afterwards the store holds b and a new d. The
        // filter keeps b and drops d, leaving one group, so success is false. Had the store held
        // only d, its group would end up empty and be dropped, and success would be true.
        val remainingPayloads = syncPayloadService.getSortedPayloadsGroupedByTask()
            .map { group -> group.filter { it.payloadId in readIds } }.filter { it.isNotEmpty() }
        val duration = System.currentTimeMillis() - startTime
        // Success is measured by re-reading the stored payloads, not by the flags returned per
        // task. The job counts as successful only if none of the payloads it read is left.
        val success = remainingPayloads.isEmpty()
        if (success) {
            analyticsService.logEvent(tag, "tasks_syncjob_stopped", mapOf(
                "syncId" to jobSyncId,
                "remainingTaskCount" to "0",
                "durationInMs" to duration.toString()
            ))
        } else {
            // Empty groups were filtered out above, so every group passed to buildTaskSummaries
            // here has a first payload.
            val remainingTaskSummaries = buildTaskSummaries(remainingPayloads)
            logService.logDebug(tag, "Still has ${remainingTaskSummaries.size} task(s) with payloads after sync")
            logService.logDebug(tag, remainingTaskSummaries.toString())

            analyticsService.logEvent(tag, "tasks_syncjob_stopped", mapOf(
                "syncId" to jobSyncId,
                "remainingTaskCount" to remainingTaskSummaries.size.toString(),
                "durationInMs" to duration.toString()
            ))
        }

        logService.logDebug(tag, "Finishing job, result: $success")
        return success
    }

    /**
     * Runs the tasks one after another in the order the service returned them, threading one flag
     * through all of them; the flag's final value is not returned.
     */
    suspend fun executeRequestsForTasks(
        jobSyncId: String,
        input: SyncTasksInput,
        groupedPayloads: List<List<SyncPayload>>,
    ) {

        var allPayloadsSynced = true

        for (taskPayloads in groupedPayloads) {
            // groupBy keeps each payload's position within its type, so payloads of one type are
            // sent in the group's sorted order.
            val payloadsByType = taskPayloads.groupBy { it.requestType }

            // Each task receives the previous task's result, starting from true. Example with
            // three tasks: task 1's complete step returns true, task 2's returns false, so task 3
            // skips its complete step and returns false, as does every later task in this run.
            allPayloadsSynced = executeTaskRequests(jobSyncId, input, payloadsByType, allPayloadsSynced)
        }
    }

    /**
     * Sends one task's payloads type by type and returns the task-complete step's result, or false
     * when allPayloadsSynced is false.
     */
    suspend fun executeTaskRequests(
        jobSyncId: String,
        input: SyncTasksInput,
        payloadsByType: Map<SyncRequestType, List<SyncPayload>>,
        allPayloadsSynced: Boolean
    ): Boolean {
        val tag = "SyncTasksUseCase"
        // taskSyncId pairs this task's task_sync_started event with its task_sync_stopped event.
        val taskSyncId = UUID.randomUUID().toString()
        val startTime = System.currentTimeMillis()

        // A type with no payloads is reported as 0 rather than left out, so every started event
        // carries all eight counts.
        analyticsService.logEvent(
            tag,
            "task_sync_started",
            mapOf(
                "syncId" to jobSyncId,
                "taskSyncId" to taskSyncId,
                "onSitePayloadCount" to (payloadsByType[SyncRequestType.TASK_ONSITE]?.size
                    ?: 0).toString(),
                "recipientIdentificationPayloadCount" to (payloadsByType[SyncRequestType.RECIPIENT_IDENTIFICATION]?.size
                    ?: 0).toString(),
                "clientCallPayloadCount" to (payloadsByType[SyncRequestType.CLIENT_CALL]?.size
                    ?: 0).toString(),
                "returnedItemsPayloadCount" to (payloadsByType[SyncRequestType.RETURNED_ITEMS]?.size
                    ?: 0).toString(),
                "imageUploadPayloadCount" to (payloadsByType[SyncRequestType.IMAGE_UPLOAD]?.size
                    ?: 0).toString(),
                "metadataPayloadCount" to (payloadsByType[SyncRequestType.TASK_METADATA]?.size
                    ?: 0).toString(),
                "controlParameterReadingsPayloadCount" to (payloadsByType[SyncRequestType.CONTROL_PARAMETER_READINGS]?.size
                    ?: 0).toString(),
                "taskCompletePayloadCount" to (payloadsByType[SyncRequestType.TASK_COMPLETE]?.size
                    ?: 0).toString()
            )
        )

        // These seven steps always run, in this order, whatever the flag; their outcomes are not
        // read here, so a failure in one neither stops the next nor changes the returned value.
        executeOnSiteRequests(input, payloadsByType[SyncRequestType.TASK_ONSITE] ?: emptyList())
        executeRecipientIdentificationRequests(
            input,
            payloadsByType[SyncRequestType.RECIPIENT_IDENTIFICATION] ?: emptyList()
        )
        executeClientCallRequests(input, payloadsByType[SyncRequestType.CLIENT_CALL] ?: emptyList())
        executeReturnedItemsRequests(
            input,
            payloadsByType[SyncRequestType.RETURNED_ITEMS] ?: emptyList()
        )
        executeImageUploadRequests(
            input,
            payloadsByType[SyncRequestType.IMAGE_UPLOAD] ?: emptyList()
        )
        executeTaskMetadataRequests(
            input,
            payloadsByType[SyncRequestType.TASK_METADATA] ?: emptyList()
        )
        executeControlParameterReadingsRequests(
            input,
            payloadsByType[SyncRequestType.CONTROL_PARAMETER_READINGS] ?: emptyList()
        )

        // When the flag is false, this task's complete payloads are not handed to the handler at
        // all, and the task returns false regardless of how its other steps went.
        val success = if (allPayloadsSynced) {
            executeTaskCompleteRequests(
                input,
                payloadsByType[SyncRequestType.TASK_COMPLETE] ?: emptyList()
            )
        } else {
            logService.logDebug(tag, "Skipping task complete")
            false
        }

        // The stopped event is logged whether or not the complete step ran or succeeded.
        analyticsService.logEvent(tag, "task_sync_stopped", mapOf(
            "syncId" to jobSyncId,
            "taskSyncId" to taskSyncId,
            "durationInMs" to (System.currentTimeMillis() - startTime).toString()
        ))

        return success

    }

    suspend fun executeOnSiteRequests(
        input: SyncTasksInput,
        payloads: List<SyncPayload>
    ) {
        // continueOnFailure is true here and in the other five steps before task complete; only
        // executeTaskCompleteRequests passes false. The cast in the second lambda must match the
        // type parsed in the first, or it throws ClassCastException.
        payloadRequestHandler.executeRequestsSequentially(
            payloads,
            { payload ->
                syncPayloadService.parsePayload<UpdateParcelOnSiteRequest>(payload)
            },
            { request ->
                parcelService.updateParcelOnSite(request as UpdateParcelOnSiteRequest)
            },
            continueOnFailure = true,
            maxRetries = toPriority(input)
        )
    }

    suspend fun executeRecipientIdentificationRequests(
        input: SyncTasksInput,
        payloads: List<SyncPayload>
    ) {
        payloadRequestHandler.executeRequestsSequentially(
            payloads,
            { payload ->
                syncPayloadService.parsePayload<RecipientIdentificationRequest>(payload)
            },
            { request ->
                parcelService.identifyRecipient(request as RecipientIdentificationRequest)
            },
            continueOnFailure = true,
            maxRetries = toPriority(input)
        )
    }

    suspend fun executeClientCallRequests(
        input: SyncTasksInput,
        payloads: List<SyncPayload>
    ) {
        payloadRequestHandler.executeRequestsSequentially(
            payloads,
            { payload ->
                syncPayloadService.parsePayload<ClientCallRequest>(payload)
            },
            { request ->
                parcelService.notifyBackendAboutPhoneCall(request as ClientCallRequest)
            },
            continueOnFailure = true,
            maxRetries = toPriority(input)
        )
    }

    suspend fun executeReturnedItemsRequests(
        input: SyncTasksInput,
        payloads: List<SyncPayload>
    ) {
        payloadRequestHandler.executeRequestsSequentially(
            payloads,
            { payload ->
                syncPayloadService.parsePayload<AddReturnedItemsToParcelRequest>(payload)
            },
            { request ->
                parcelService.addReturnedItems(request as AddReturnedItemsToParcelRequest)
            },
            continueOnFailure = true,
            maxRetries = toPriority(input)
        )
    }

    suspend fun executeImageUploadRequests(
        input: SyncTasksInput,
        payloads: List<SyncPayload>
    ) {
        // Images go after returned items and before metadata and control-parameter readings,
        // following the order set in executeTaskRequests.
        payloadRequestHandler.executeRequestsSequentially(
            payloads,
            { payload ->
                syncPayloadService.parsePayload<UploadImageRequest>(payload)
            },
            { request ->
                imageService.upload(request as UploadImageRequest)
            },
            continueOnFailure = true,
            maxRetries = toPriority(input)
        )
    }

    suspend fun executeTaskMetadataRequests(
        input: SyncTasksInput,
        payloads: List<SyncPayload>
    ) {
        payloadRequestHandler.executeRequestsSequentially(
            payloads,
            { payload ->
                syncPayloadService.parsePayload<UpdateParcelMetadataRequest>(payload)
            },
            { request ->
                parcelService.updateParcelMetadata(request as UpdateParcelMetadataRequest)
            },
            continueOnFailure = true,
            maxRetries = toPriority(input)
        )
    }

    suspend fun executeControlParameterReadingsRequests(
        input: SyncTasksInput,
        payloads: List<SyncPayload>
    ) {
        // Here the second lambda receives the parsed readings object rather than a request type,
        // but it is handled the same way as the other steps.
        payloadRequestHandler.executeRequestsSequentially(
            payloads,
            { payload ->
                syncPayloadService.parsePayload<ControlParameterReadingsPayload>(payload)
            },
            { payload ->
                controlParameterService.postReadings(payload as ControlParameterReadingsPayload)
            },
            continueOnFailure = true,
            maxRetries = toPriority(input)
        )
    }

    /**
     * The only per-type method that returns the handler's result; that Boolean becomes the task's
     * result and the flag for the next task.
     */
    suspend fun executeTaskCompleteRequests(
        input: SyncTasksInput,
        payloads: List<SyncPayload>
    ): Boolean {
        return payloadRequestHandler.executeRequestsSequentially(
            payloads,
            { payload ->
                syncPayloadService.parsePayload<UpdateParcelDeliveryRequest>(payload)
            },
            { request ->
                parcelService.updateParcelDeliveryStatus(request as UpdateParcelDeliveryRequest)
            },
            continueOnFailure = false,
            maxRetries = toPriority(input)
        )
    }

    /**
     * Builds one TaskSummaryLog per group, in group order, for debug logging. parcelId is taken
     * from the first payload only, so an empty group throws NoSuchElementException and a null
     * parcelId there throws NullPointerException.
     */
    private fun buildTaskSummaries(groupedPayloads: List<List<SyncPayload>>): ArrayList<TaskSummaryLog> =
        groupedPayloads.mapTo(ArrayList(groupedPayloads.size)) { group ->
            TaskSummaryLog(
                parcelId = group.first().parcelId!!,
                onSitePayloadCount = group.countOfType(SyncRequestType.TASK_ONSITE),
                recipientIdentificationPayloadCount = group.countOfType(SyncRequestType.RECIPIENT_IDENTIFICATION),
                clientCallPayloadCount = group.countOfType(SyncRequestType.CLIENT_CALL),
                returnedItemsPayloadCount = group.countOfType(SyncRequestType.RETURNED_ITEMS),
                imageUploadPayloadCount = group.countOfType(SyncRequestType.IMAGE_UPLOAD),
                taskMetadataPayloadCount = group.countOfType(SyncRequestType.TASK_METADATA),
                controlParameterReadingsPayloadCount = group.countOfType(SyncRequestType.CONTROL_PARAMETER_READINGS),
                taskCompletePayloadCount = group.countOfType(SyncRequestType.TASK_COMPLETE)
            )
        }

    /**
     * Example: a group holding two IMAGE_UPLOAD payloads and one TASK_COMPLETE gives 2 for
     * IMAGE_UPLOAD, 1 for TASK_COMPLETE and 0 for every other type.
     */
    private fun List<SyncPayload>.countOfType(type: SyncRequestType): Int =
        count { it.requestType == type }

    /**
     * The returned number is passed as maxRetries to every handler call in this class, so an
     * origin that maps to 3 allows more retries for every request in the run than one that maps to
     * 1.
     */
    private fun toPriority(input: SyncTasksInput): Int {
        // This when has no else branch, so it must list every SyncOrigin value and each new origin
        // needs its own entry here.
        return when (input.origin) {
            // A foreground-service sync gets priority 3. The background origins get 1.
            SyncOrigin.FOREGROUND_SERVICE -> 3
            SyncOrigin.BACKGROUND_REQUEST -> 1
            SyncOrigin.BACKGROUND_NOTIFICATION -> 1
            // The sync worker runs in the background; round closure and transport documents wait
            // on the sync in the foreground.
            SyncOrigin.SYNC -> 1
            SyncOrigin.ROUND_CLOSURE -> 3
            SyncOrigin.TRANSPORT_DOCUMENT -> 3
        }
    }

}
