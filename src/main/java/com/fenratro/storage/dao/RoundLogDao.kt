package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.RoundLogEntity

/**
 * Room generates insert, which replaces on conflict, and update for RoundLogEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class RoundLogDao : FenratroDao<RoundLogEntity> {
    /** Inserts every log, replacing stored logs with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun replaceAll(logs: List<RoundLogEntity>)
}
