package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.ParcelServiceEntity

/**
 * Room generates insert, which replaces on conflict, and update for ParcelServiceEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class ParcelServiceDao : FenratroDao<ParcelServiceEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ParcelServiceEntity>)
}
