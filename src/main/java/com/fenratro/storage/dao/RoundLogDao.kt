package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.RoundLogEntity

/**
 * Room generates insert, which replaces on conflict, and update for RoundLogEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class RoundLogDao : FenratroDao<RoundLogEntity>
