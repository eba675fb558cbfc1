package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.DimensionEntity

/**
 * Room generates insert, which replaces on conflict, and update for DimensionEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class DimensionDao : FenratroDao<DimensionEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<DimensionEntity>)
}
