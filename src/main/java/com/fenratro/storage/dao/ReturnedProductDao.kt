package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.ReturnedProductEntity

/**
 * Room generates insert, which replaces on conflict, and update for ReturnedProductEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class ReturnedProductDao : FenratroDao<ReturnedProductEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ReturnedProductEntity>)
}
