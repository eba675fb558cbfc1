/*
 * Sends queued task-metadata payloads that have no parcel id to the server one at a time, then
 * reports whether any are left. invoke reads the queue through getPayloads and hands the payloads
 * to the sequential handler. The handler decodes each JSON body into an update request and passes
 * it to ParcelService. invoke then reads the queue a second time.
 */
package com.fenratro.core.usecase.round.synctasks.old

import com.fenratro.core.api.model.UpdateParcelMetadataRequest
import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.core.usecase.round.synctasks.services.ParcelService
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.mobile.shared.util.SequentialSyncPayloadRequestHandler

class SyncTaskMetadataRequestsUseCase(
    private val syncPayloadLocalSource: SyncPayloadLocalSource,
    private val syncPayloadService: SyncPayloadService,
    private val parcelService: ParcelService,
    private val requestHandler: SequentialSyncPayloadRequestHandler
) {

    suspend operator fun invoke(): Boolean {
        val taskMetadataPayloads = getPayloads()
        // An empty queue counts as finished, so the handler is never called.
        if (taskMetadataPayloads.isEmpty()) {
            return true
        }

        // Failures do not stop later payloads, and the handler gets at most one retry. A body that
        // decodes to null throws an IllegalStateException through error() inside the mapper.
        requestHandler.executeRequestsSequentially(
            payloads = taskMetadataPayloads,
            mapper = { payload ->
                syncPayloadService
                    .moshi
                    .adapter(UpdateParcelMetadataRequest::class.java)
                    .fromJson(payload.serializedPayload) ?: error("Deserialized payload is null")
            },
            callback = { actualPayload ->
                parcelService.updateParcelMetadata(actualPayload as UpdateParcelMetadataRequest)
            },
            continueOnFailure = true,
            maxRetries = 1,
        )

        // The result comes from a second read, so it is true only when no matching payloads remain
        // after the handler returns.
        val moreMetadaTasks = getPayloads().isNotEmpty()
        return !moreMetadaTasks
    }

    private suspend fun getPayloads(): List<SyncPayload> {
        return syncPayloadLocalSource
            .getByType(SyncRequestType.TASK_METADATA)
            .filter { it.parcelId == null }
    }
}
