package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.NotificationContentEntity

/**
 * Room generates insert, which replaces on conflict, and update for NotificationContentEntity,
 * both inherited from FenratroDao.
 */
@Dao
abstract class NotificationContentDao : FenratroDao<NotificationContentEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<NotificationContentEntity>)
}
