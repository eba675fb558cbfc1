/*
 * Sends stored task-complete payloads to the parcel service one at a time. getPayloads picks
 * TASK_COMPLETE payloads with no parcelId, and invoke hands them to the sequential handler, which
 * maps each to an UpdateParcelDeliveryRequest and sends it. The outcome comes from a fresh read of
 * the local source.
 */
package com.fenratro.core.usecase.round.synctasks.old

import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.core.usecase.round.synctasks.services.ParcelService
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.mobile.shared.util.SequentialSyncPayloadRequestHandler

class SyncTaskCompleteRequestsUseCase(
    private val localSource: SyncPayloadLocalSource,
    private val payloadService: SyncPayloadService,
    private val parcelService: ParcelService,
    private val requestHandler: SequentialSyncPayloadRequestHandler,
) {

    /**
     * @return true means items are synced or there are no items to sync, false for any error
     */
    suspend operator fun invoke() : Boolean {
        val payloadsToSync = getPayloads()
        // An empty selection returns true at once without running the handler.
        if (payloadsToSync.isEmpty()) {
            return true
        }
        // continueOnFailure keeps later payloads going after one fails. A null decode result
        // throws IllegalStateException through error(), and the cast in the callback depends on
        // the mapper's output type.
        requestHandler.executeRequestsSequentially(
            payloads = payloadsToSync,
            mapper = {
                payloadService.moshi.adapter(UpdateParcelDeliveryRequest::class.java)
                    .fromJson(it.serializedPayload)
                    ?: error("Deserialized payload is null")
            },
            callback = {
                parcelService.updateParcelDeliveryStatus(it as UpdateParcelDeliveryRequest)
            },
            continueOnFailure = true,
            maxRetries = 1,
        )
        // The return value reflects the store, not the handler: any payload still matching the
        // filter makes it false.
        return getPayloads().isEmpty()
    }

    private suspend fun getPayloads() = localSource.getByType(SyncRequestType.TASK_COMPLETE)
        .filter { it.parcelId == null }
}
