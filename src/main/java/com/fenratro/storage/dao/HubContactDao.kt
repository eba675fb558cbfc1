package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.HubContactEntity

/**
 * Room generates insert, which replaces on conflict, and update for HubContactEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class HubContactDao : FenratroDao<HubContactEntity>
