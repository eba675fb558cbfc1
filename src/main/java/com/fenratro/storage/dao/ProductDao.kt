package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.ProductEntity

/**
 * Room generates insert, which replaces on conflict, and update for ProductEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class ProductDao : FenratroDao<ProductEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ProductEntity>)
}
