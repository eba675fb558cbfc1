package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.RejectedReasonDescriptionEntity

/**
 * Room generates insert, which replaces on conflict, and update for
 * RejectedReasonDescriptionEntity, both inherited from FenratroDao.
 */
@Dao
abstract class RejectedReasonDescriptionDao : FenratroDao<RejectedReasonDescriptionEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<RejectedReasonDescriptionEntity>)
}
