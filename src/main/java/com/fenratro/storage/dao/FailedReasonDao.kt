package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.FailedReasonEntity

/**
 * Room generates insert, which replaces on conflict, and update for FailedReasonEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class FailedReasonDao : FenratroDao<FailedReasonEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<FailedReasonEntity>)
}
