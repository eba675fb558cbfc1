package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.RoleEntity

/**
 * Room generates insert, which replaces on conflict, and update for RoleEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class RoleDao : FenratroDao<RoleEntity>
