package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.ParcelItemLogEntity

/**
 * Room generates insert, which replaces on conflict, and update for ParcelItemLogEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class ParcelItemLogDao : FenratroDao<ParcelItemLogEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ParcelItemLogEntity>)
}
