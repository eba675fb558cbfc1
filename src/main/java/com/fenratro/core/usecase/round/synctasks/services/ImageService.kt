/*
 * Passes each image upload request unchanged to ImageRemoteSource, with no result returned and no
 * error caught.
 */
package com.fenratro.core.usecase.round.synctasks.services

import com.fenratro.core.api.model.UploadImageRequest
import com.fenratro.core.repository.image.ImageRemoteSource

/**
 * Uploads queued images through its remote source.
 */
class ImageService(
    private val remoteSource: ImageRemoteSource
) {
    suspend fun upload(request: UploadImageRequest) {
        remoteSource.uploadImage(request)
    }
}
