package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.fenratro.storage.entities.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room generates insert, which replaces on conflict, and update for UserEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class UserDao : FenratroDao<UserEntity> {

    @Query("SELECT * FROM user WHERE id LIKE :id")
    abstract suspend fun getById(id: String): UserEntity?

    /**
     * Emits the user with this id, or null, again after every change to the user table.
     */
    @Query("SELECT * FROM user WHERE id LIKE :id")
    abstract fun flow(id: String): Flow<UserEntity?>

    @Query("DELETE FROM user")
    abstract suspend fun clearAll()
}
