/*
 * Sends locally stored image-upload sync payloads that have no parcel id through a sequential
 * request handler, then reports whether any remain. The mapper parses each payload into an
 * UploadImageRequest, the callback uploads it through the image service, and onResult passes its
 * file path to the injected imageUploader.
 */
package com.fenratro.core.usecase.round.synctasks

import com.fenratro.core.api.model.UploadImageRequest
import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.core.usecase.round.synctasks.services.ImageService
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.mobile.shared.util.SequentialSyncPayloadRequestHandler

class SyncImageUploadRequestsUseCase(
    private val payloadSource: SyncPayloadLocalSource,
    private val payloadService: SyncPayloadService,
    private val imageService: ImageService,
    private val requestHandler: SequentialSyncPayloadRequestHandler,
    private val imageUploader: suspend (String) -> Unit
) {

    private suspend fun getPendingPayloads(): List<SyncPayload> {
        // Only payloads with a null parcelId count, so those tied to a parcel are left out of both
        // the sync and the final check.
        return payloadSource.getByType(SyncRequestType.IMAGE_UPLOAD).filter {
            it.parcelId == null
        }
    }

    /**
     * Returns true if no image upload requests are left pending after the sync, false otherwise
     */
    suspend operator fun invoke(): Boolean {
        val pendingPayloads = getPendingPayloads()
        if (pendingPayloads.isEmpty()) {
            return true
        }

        requestHandler.executeRequestsSequentially(
            payloads = pendingPayloads,
            mapper = { payloadService.parsePayload<UploadImageRequest>(it) },
            callback = { imageService.upload(it as UploadImageRequest) },
            onResult = { imageUploader((it as UploadImageRequest).imageFilePath) },
            continueOnFailure = false,
            maxRetries = 1
        )

        // The result comes from re-reading the source rather than from the handler, so any
        // matching payload still stored after the run yields false.
        val pendingPayloadsAfterSync = getPendingPayloads()
        return pendingPayloadsAfterSync.isEmpty()
    }
}
