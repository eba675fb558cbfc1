package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.fenratro.storage.entities.PendingOptimizationEntity

/**
 * Room generates insert, which replaces on conflict, and update for PendingOptimizationEntity,
 * both inherited from FenratroDao.
 */
@Dao
abstract class PendingOptimizationDao : FenratroDao<PendingOptimizationEntity> {
    @Query("SELECT * FROM pending_optimization")
    abstract suspend fun getAll(): List<PendingOptimizationEntity>

    @Delete
    abstract suspend fun delete(value: PendingOptimizationEntity)
}
