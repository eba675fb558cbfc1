package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.RoundEntity

/**
 * Room generates insert, which replaces on conflict, and update for RoundEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class RoundDao : FenratroDao<RoundEntity>
