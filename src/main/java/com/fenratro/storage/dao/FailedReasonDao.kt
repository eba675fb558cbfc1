package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.FailedReasonEntity

/**
 * Room generates insert, which replaces on conflict, and update for FailedReasonEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class FailedReasonDao : FenratroDao<FailedReasonEntity>
