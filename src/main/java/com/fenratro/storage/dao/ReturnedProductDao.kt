package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenratro.storage.entities.ReturnedProductEntity

/**
 * Room generates insert, which replaces on conflict, and update for ReturnedProductEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class ReturnedProductDao : FenratroDao<ReturnedProductEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ReturnedProductEntity>)

    /**
     * Deletes the rows of the parcel whose ids are not in ids.
     */
    @Query("DELETE FROM returned_product WHERE parcel_id = :parcelId AND product_id NOT IN (:ids)")
    abstract suspend fun deleteNoInclude(parcelId: String, ids: List<String>)
}
