package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.PendingOptimizationEntity

/**
 * Room generates insert, which replaces on conflict, and update for PendingOptimizationEntity,
 * both inherited from FenratroDao.
 */
@Dao
abstract class PendingOptimizationDao : FenratroDao<PendingOptimizationEntity>
