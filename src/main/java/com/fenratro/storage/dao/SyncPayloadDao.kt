package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.SyncPayloadEntity

/**
 * Room generates insert, which replaces on conflict, and update for SyncPayloadEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class SyncPayloadDao : FenratroDao<SyncPayloadEntity>
