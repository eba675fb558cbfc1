package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenratro.storage.entities.ImagesToClearEntity

/**
 * Does not extend FenratroDao, so it offers no update: images are added, listed and removed.
 */
@Dao
interface ImagesToClearDao {
    /** Records an uploaded image whose local file may be deleted; an entry with the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addImageToClear(image: ImagesToClearEntity)

    /** Every recorded image, most recently synced first. */
    @Query("SELECT * FROM images_to_clear ORDER BY synced_at DESC")
    suspend fun getUploadedImages(): List<ImagesToClearEntity>

    /** Removes the entry with the image's id. */
    @Delete
    suspend fun deleteImageToClear(image: ImagesToClearEntity)
}
