/*
 * Uploads a local file in two steps: it first asks BlobUploadApi for an upload target (a put URL
 * plus headers) for the input's id, name and type, then sends the file to that URL through
 * BlobUploadService with exactly those headers. The upload call depends on the result of the first
 * call, so the two must run in this order.
 */
package com.fenratro.core.repository.blobs

import com.fenratro.api.apis.BlobUploadApi
import com.fenratro.api.apis.BlobUploadService
import com.fenratro.api.models.BlobUploadType
import com.fenratro.core.mappers.BlobUploadResponseMapper
import com.fenratro.core.model.BlobUploadResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class BlobRemoteSource(
    private val blobUploadApi: BlobUploadApi,
    private val blobUploadService: BlobUploadService,
    blobUploadResponseMapper: BlobUploadResponseMapper,
) {

    data class BlobInput(
        val id: String,
        val name: String,
        val type: BlobUploadType,
        val file: File
    )

    suspend fun upload(input: BlobInput) {
        /**
         * Both image upload types send image/jpeg and MOBILE_LOG sends application/zip; the same
         * string goes to getBlobUpload and becomes the file body's media type, so target and body
         * agree.
         */
        val mimeType = when (input.type) {
            BlobUploadType.PLATFORM -> "image/jpeg"
            BlobUploadType.USER -> "image/jpeg"
            BlobUploadType.MOBILE_LOG -> "application/zip"
        }

        // Get URL
        val blobUploadDto = blobUploadApi.getBlobUpload(
            id = input.id,
            mime = mimeType,
            name = input.name,
            type = input.type,
        )

        val blobUploadResponse = BlobUploadResponse(blobUploadDto.putUrl, blobUploadDto.headers)

        // Do upload
        val fileRequestBody = input.file.asRequestBody(mimeType.toMediaTypeOrNull())
        blobUploadService.uploadBlob(
            headers = blobUploadResponse.headers,
            url = blobUploadResponse.putUrl,
            file = fileRequestBody
        )
    }
}
