package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.SentNotificationEntity

/**
 * Room generates insert, which replaces on conflict, and update for SentNotificationEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class SentNotificationDao : FenratroDao<SentNotificationEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<SentNotificationEntity>)
}
