/*
 * Replays the stored client-call sync payloads that have no parcel id against the remote API, one
 * at a time. `invoke` reads these payloads and passes them to the sequential request handler. The
 * handler's mapper parses each payload's JSON into a ClientCallRequest, and its callback sends
 * that request through callParcelRecipient. The store is then read again.
 */
package com.fenratro.core.usecase.round.synctasks.old

import com.fenratro.api.models.CallRequestBodyDto
import com.fenratro.core.api.model.ClientCallRequest
import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.core.usecase.round.synctasks.services.ParcelService
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.mobile.shared.util.SequentialSyncPayloadRequestHandler

class SyncClientCallRequestsUseCase(
    private val payloadLocalSource: SyncPayloadLocalSource,
    private val syncPayloadService: SyncPayloadService,
    private val parcelService: ParcelService,
    private val requestHandler: SequentialSyncPayloadRequestHandler
) {
    /**
     * Only payloads whose parcelId is null are taken, so payloads with a parcel id stay out of
     * both the run and the final check.
     */
    private suspend fun getPayloads(): List<SyncPayload> {
        return payloadLocalSource.getByType(SyncRequestType.CLIENT_CALL)
            .filter { it.parcelId == null }
    }

    suspend operator fun invoke(): Boolean {
        val payloads = getPayloads()
        // With nothing stored there is nothing to send, so the handler is skipped and success is
        // reported.
        if (payloads.isEmpty())
            return true

        // The mapper raises an error when the JSON parses to null, so the callback never receives
        // a missing request.
        requestHandler.executeRequestsSequentially(
            payloads = payloads,
            mapper = { payload ->
                syncPayloadService.moshi.adapter(ClientCallRequest::class.java).fromJson(payload.serializedPayload)
                    ?: error("Deserialized payload is null")
            },
            callback = { request ->
                request as ClientCallRequest
                parcelService.parcelRemoteSource.api.callParcelRecipient(
                    request.parcelId,
                    CallRequestBodyDto(request.date)
                )
            },
            continueOnFailure = true,
            maxRetries = 1,
        )
        // Once all tasks are executed -> get any remaining requests
        return getPayloads().isEmpty()
    }
}
