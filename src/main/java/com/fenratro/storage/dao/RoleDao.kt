package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.fenratro.storage.entities.RoleEntity

/**
 * Room generates insert, which replaces on conflict, and update for RoleEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class RoleDao : FenratroDao<RoleEntity> {

    @Query("SELECT * FROM role WHERE id = :id")
    abstract suspend fun getById(id: String): RoleEntity?

    @Query("DELETE FROM role")
    abstract suspend fun clearAll()
}
