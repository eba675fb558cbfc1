/*
 * Sends stored returned-item payloads to the parcel service one at a time. getPayloads picks
 * RETURNED_ITEMS payloads with no parcelId, and invoke hands them to the sequential handler with a
 * Moshi mapper and a callback. Success is then judged by reading the local source again.
 */
package com.fenratro.core.usecase.round.synctasks.old

import com.fenratro.core.api.model.AddReturnedItemsToParcelRequest
import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.core.usecase.round.synctasks.services.ParcelService
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.mobile.shared.util.SequentialSyncPayloadRequestHandler

class SyncReturnedItemsRequestsUseCase(
    private val localSource: SyncPayloadLocalSource,
    private val payloadService: SyncPayloadService,
    private val parcelService: ParcelService,
    private val requestHandler: SequentialSyncPayloadRequestHandler,
) {

    /**
     * @return true means items are synced or there are no items to sync, false for any error
     */
    suspend operator fun invoke() : Boolean {
        val itemsToSync = getPayloads()
        // With nothing to send, the handler is never called and the result counts as synced.
        if (itemsToSync.isEmpty()) {
            return true
        }
        // Failed payloads do not stop the run. JSON that decodes to null fails through error(),
        // and the callback's cast relies on the mapper producing this request type.
        requestHandler.executeRequestsSequentially(
            payloads = itemsToSync,
            mapper = {
                payloadService.moshi.adapter(AddReturnedItemsToParcelRequest::class.java)
                    .fromJson(it.serializedPayload)
                    ?: error("Deserialized payload is null")
            },
            callback = {
                parcelService.addReturnedItems(it as AddReturnedItemsToParcelRequest)
            },
            continueOnFailure = true,
            maxRetries = 1,
        )
        // This is true only if the second read finds no matching payload left, so one leftover
        // gives false.
        return getPayloads().isEmpty()
    }

    private suspend fun getPayloads() = localSource.getByType(SyncRequestType.RETURNED_ITEMS)
        .filter { it.parcelId == null }
}
