package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.ReturnAssetEntity

/**
 * Room generates insert, which replaces on conflict, and update for ReturnAssetEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class ReturnAssetDao : FenratroDao<ReturnAssetEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ReturnAssetEntity>)
}
