package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenratro.storage.entities.ProductEntity

/**
 * Room generates insert, which replaces on conflict, and update for ProductEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class ProductDao : FenratroDao<ProductEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ProductEntity>)

    /**
     * Deletes the rows of the parcel whose ids are not in ids.
     */
    @Query("DELETE FROM product WHERE parcel_id = :parcelId AND _id NOT IN (:ids)")
    abstract suspend fun deleteNoInclude(parcelId: String, ids: List<String>)
}
