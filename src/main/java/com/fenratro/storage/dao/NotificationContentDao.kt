package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.NotificationContentEntity

/**
 * Room generates insert, which replaces on conflict, and update for NotificationContentEntity,
 * both inherited from FenratroDao.
 */
@Dao
abstract class NotificationContentDao : FenratroDao<NotificationContentEntity>
