/*
 * Records an image path in the images-to-clear table with a random id, the current time and the
 * file's size.
 */
package com.fenratro.mobile.usecase

import com.fenratro.core.usecase.AddImageToClearUseCase
import com.fenratro.storage.dao.ImagesToClearDao
import com.fenratro.storage.entities.ImagesToClearEntity
import java.io.File
import java.util.Date
import java.util.Objects
import java.util.UUID

class AddImageToClearUseCaseImpl(
    private val imagesToClearDao: ImagesToClearDao
) : AddImageToClearUseCase {

    override suspend fun addImage(path: String) {
        try {
            /**
             * Get file size if the file exists
             */
            val file = File(path)
            // A missing file is still recorded, with a null size.
            val fileSize = if (file.exists()) file.length() else null

            val entity = ImagesToClearEntity(
                id = Objects.requireNonNull(UUID.randomUUID().toString()), imagePath = path,
                syncedAt = Date(),
                fileSize = fileSize
            )
            imagesToClearDao.addImageToClear(entity)
        } catch (e: Exception) {
            // Any failure, including one from the DAO, is printed and swallowed, so the caller is
            // not told that the image was not recorded.
            e.printStackTrace()
        }
    }
}
