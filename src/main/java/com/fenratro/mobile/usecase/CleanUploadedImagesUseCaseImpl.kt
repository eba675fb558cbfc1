/*
 * Deletes from disk every image file the DAO reports as uploaded, removes each matching row, and
 * returns the number of deleted files with the bytes they freed.
 */
package com.fenratro.mobile.usecase

import com.fenratro.core.usecase.CleanUploadedImagesUseCase
import com.fenratro.core.usecase.CleanupResult
import com.fenratro.storage.dao.ImagesToClearDao
import java.io.File
import timber.log.Timber

class CleanUploadedImagesUseCaseImpl(
    private val imagesToClearDao: ImagesToClearDao
) : CleanUploadedImagesUseCase {

    override suspend fun cleanUploadedImages(): CleanupResult {
        val uploadedImages = imagesToClearDao.getUploadedImages()
        Timber.d("CleanUploadedImagesUseCase: Found ${uploadedImages.size} uploaded images to clean")

        var deletedCount = 0
        var totalSpaceFreed = 0L

        for (image in uploadedImages) {
            try {
                val file = File(image.imagePath)
                // A file that is already gone is not counted, but its row is still removed below.
                if (file.exists()) {
                    // Size is read before deleting, because the length of a deleted file no longer
                    // gives the freed space.
                    val fileSize = file.length()
                    if (file.delete()) {
                        deletedCount++
                        totalSpaceFreed += fileSize
                        Timber.d("CleanUploadedImagesUseCase: Deleted uploaded image: ${image.imagePath}")
                    } else {
                        Timber.i("CleanUploadedImagesUseCase: Failed to delete file: ${image.imagePath}")
                    }
                } else {
                    Timber.d("CleanUploadedImagesUseCase: File already deleted: ${image.imagePath}")
                }
                // Always delete from database
                imagesToClearDao.deleteImageToClear(image)
            } catch (e: Exception) {
                // An exception skips the row deletion for that image, so the row stays in the
                // table for a later run, and the loop goes on.
                Timber.d(e, "CleanUploadedImagesUseCase: Error cleaning image: ${image.imagePath}")
            }
        }

        // Converts bytes to mebibytes for the log only, so 3145728 bytes shows as 3.00 MB.
        val spaceFreedMB = totalSpaceFreed / (1024.0 * 1024.0)
        Timber.e("CleanUploadedImagesUseCase: Cleanup completed: deleted $deletedCount uploaded images (${String.format("%.2f", spaceFreedMB)} MB)")

        return CleanupResult(deletedCount, totalSpaceFreed)
    }
}
