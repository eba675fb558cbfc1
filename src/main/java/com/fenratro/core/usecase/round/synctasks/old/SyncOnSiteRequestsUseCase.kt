/*
 * Sends the stored on-site task payloads that lack a parcel id to the remote API in sequence. It
 * follows a read, run and re-read pattern. Each payload's JSON becomes an
 * UpdateParcelOnSiteRequest, and that request's parcel id and on-site DTO are passed to
 * markParcelOnSite. `invoke` returns true only if no such payload is left in the local source
 * afterwards.
 */
package com.fenratro.core.usecase.round.synctasks.old

import com.fenratro.core.api.model.UpdateParcelOnSiteRequest
import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.core.usecase.round.synctasks.services.ParcelService
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.mobile.shared.util.SequentialSyncPayloadRequestHandler

class SyncOnSiteRequestsUseCase(
    private val payloadLocalSource: SyncPayloadLocalSource,
    private val syncPayloadService: SyncPayloadService,
    private val parcelService: ParcelService,
    private val requestHandler: SequentialSyncPayloadRequestHandler
) {
    /**
     * The TASK_ONSITE type together with the null-parcelId filter decides which payloads this use
     * case handles and later checks for.
     */
    private suspend fun getPayloads(): List<SyncPayload> {
        return payloadLocalSource.getByType(SyncRequestType.TASK_ONSITE)
            .filter { it.parcelId == null }
    }

    suspend operator fun invoke(): Boolean {
        val payloads = getPayloads()
        // An empty store counts as fully synced, so the handler is never called.
        if (payloads.isEmpty())
            return true

        // A null parse result is turned into an error inside the mapper, so the callback always
        // receives a real request.
        requestHandler.executeRequestsSequentially(
            payloads = payloads,
            mapper = { payload ->
                syncPayloadService.moshi.adapter(UpdateParcelOnSiteRequest::class.java)
                    .fromJson(payload.serializedPayload) ?: error("Deserialized payload is null")
            },
            callback = { request ->
                request as UpdateParcelOnSiteRequest
                parcelService.parcelRemoteSource.api.markParcelOnSite(
                    request.parcelId,
                    request.onSiteUpdateRequestDto
                )
            },
            continueOnFailure = true,
            maxRetries = 1,
        )
        // Once all tasks are executed -> get any remaining requests
        return getPayloads().isEmpty()
    }
}
