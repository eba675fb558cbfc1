package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.UserEntity

/**
 * Room generates insert, which replaces on conflict, and update for UserEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class UserDao : FenratroDao<UserEntity>
