package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.FailedReasonDescriptionEntity

/**
 * Room generates insert, which replaces on conflict, and update for FailedReasonDescriptionEntity,
 * both inherited from FenratroDao.
 */
@Dao
abstract class FailedReasonDescriptionDao : FenratroDao<FailedReasonDescriptionEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<FailedReasonDescriptionEntity>)
}
