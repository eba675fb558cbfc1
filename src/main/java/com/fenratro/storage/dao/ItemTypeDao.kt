package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.ItemTypeEntity

/**
 * Room generates insert, which replaces on conflict, and update for ItemTypeEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class ItemTypeDao : FenratroDao<ItemTypeEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ItemTypeEntity>)
}
