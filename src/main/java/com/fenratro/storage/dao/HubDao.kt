package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.HubEntity

/**
 * Room generates insert, which replaces on conflict, and update for HubEntity, both inherited from
 * FenratroDao.
 */
@Dao
abstract class HubDao : FenratroDao<HubEntity>
