package com.fenratro.core.repository.logs

import com.fenratro.api.models.BlobUploadType
import com.fenratro.core.repository.blobs.BlobRemoteSource
import java.io.File

/**
 * Uploads a zipped log archive as a mobile-log blob under the given id.
 */
class LogRemoteSource(private val blobRemoteSource: BlobRemoteSource) {

    suspend fun uploadLog(logId: String, file: File) {
        blobRemoteSource.upload(
            BlobRemoteSource.BlobInput(
                id = logId,
                name = file.name,
                type = BlobUploadType.MOBILE_LOG,
                file = file
            )
        )
    }
}
