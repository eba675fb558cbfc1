package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.ItemTypeEntity

/**
 * Room generates insert, which replaces on conflict, and update for ItemTypeEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class ItemTypeDao : FenratroDao<ItemTypeEntity>
