package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.PlatformEntity

/**
 * Room generates insert, which replaces on conflict, and update for PlatformEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class PlatformDao : FenratroDao<PlatformEntity>
