/*
 * Queues an image upload on the syncer and returns the reference name the upload was queued under.
 * The name is a random UUID with a "jpg" extension, for example "<uuid>.jpg".
 */
package com.fenratro.core.usecase

import com.fenratro.api.models.BlobUploadType
import com.fenratro.core.api.model.UploadImageRequest
import com.fenratro.core.sync.Syncer
import com.fenratro.sync.SyncerImpl
import java.io.File
import java.util.UUID

class UploadImageUseCase(
    private val syncer: Syncer,
) {

    suspend operator fun invoke(
        type: BlobUploadType, file: File, refId: String, refType: String? = null
    ): String {
        val uploadRef = "${UUID.randomUUID()}.${"jpg"}"
        (syncer as SyncerImpl).scheduleImageUpload(
            UploadImageRequest(uploadRef, type, file.path, refId, refType)
        )
        return uploadRef
    }

}
