package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.ParcelItemEntity

/**
 * Room generates insert, which replaces on conflict, and update for ParcelItemEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class ParcelItemDao : FenratroDao<ParcelItemEntity>
