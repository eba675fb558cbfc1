package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.RejectedReasonEntity

/**
 * Room generates insert, which replaces on conflict, and update for RejectedReasonEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class RejectedReasonDao : FenratroDao<RejectedReasonEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<RejectedReasonEntity>)
}
