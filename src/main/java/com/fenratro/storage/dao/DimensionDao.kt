package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.DimensionEntity

/**
 * Room generates insert, which replaces on conflict, and update for DimensionEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class DimensionDao : FenratroDao<DimensionEntity>
