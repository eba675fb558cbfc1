package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenratro.storage.entities.SentNotificationEntity

/**
 * Room generates insert, which replaces on conflict, and update for SentNotificationEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class SentNotificationDao : FenratroDao<SentNotificationEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<SentNotificationEntity>)

    /**
     * Deletes the rows of the parcel whose ids are not in ids.
     */
    @Query("DELETE FROM sent_notification WHERE parcel_id = :parcelId AND id NOT IN (:ids)")
    abstract suspend fun deleteNoInclude(parcelId: String, ids: List<String>)
}
