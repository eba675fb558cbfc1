/*
 * Handles one queued image-upload payload for the shared SyncWorker base. It uploads the image to
 * the remote source, then registers the image's local file path for later clearing.
 */
package com.fenratro.sync.work

import android.content.Context
import androidx.work.WorkerParameters
import com.fenratro.core.api.model.UploadImageRequest
import com.fenratro.core.repository.image.ImageRemoteSource
import com.fenratro.core.usecase.AddImageToClearUseCase
import com.fenratro.mobile.usecase.AddImageToClearUseCaseImpl
import org.koin.core.component.inject

class ImageUploadSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    SyncWorker<UploadImageRequest>(appContext, workerParams) {
    private val imageRemoteSource: ImageRemoteSource by inject()
    private val addImageToClearUseCase: AddImageToClearUseCase by inject()

    override suspend fun processPayload(request: UploadImageRequest) {
        // The path is queued for clearing only after the upload returns, so an upload that throws
        // leaves the local file untouched.
        imageRemoteSource.uploadImage(request)
        (addImageToClearUseCase as AddImageToClearUseCaseImpl).addImage(request.imageFilePath)
    }
}
