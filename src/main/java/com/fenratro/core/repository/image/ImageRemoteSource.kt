package com.fenratro.core.repository.image

import com.fenratro.core.api.model.UploadImageRequest
import com.fenratro.core.repository.blobs.BlobRemoteSource
import java.io.File

/**
 * Uploads a stored image as a blob of the request's upload type, attached to its entity.
 */
class ImageRemoteSource(private val blobRemoteSource: BlobRemoteSource) {

    suspend fun uploadImage(request: UploadImageRequest) {
        blobRemoteSource.upload(
            BlobRemoteSource.BlobInput(
                id = request.associatedEntityId,
                name = request.imageName,
                type = request.uploadType,
                file = File(request.imageFilePath)
            )
        )
    }
}
