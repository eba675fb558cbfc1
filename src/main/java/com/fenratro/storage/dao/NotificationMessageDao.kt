package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.NotificationMessageEntity

/**
 * Room generates insert, which replaces on conflict, and update for NotificationMessageEntity,
 * both inherited from FenratroDao.
 */
@Dao
abstract class NotificationMessageDao : FenratroDao<NotificationMessageEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<NotificationMessageEntity>)
}
