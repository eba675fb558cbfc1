package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.NotificationEntity

/**
 * Room generates insert, which replaces on conflict, and update for NotificationEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class NotificationDao : FenratroDao<NotificationEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<NotificationEntity>)
}
