package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenratro.storage.entities.DeliveryAssetEntity

/**
 * Room generates insert, which replaces on conflict, and update for DeliveryAssetEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class DeliveryAssetDao : FenratroDao<DeliveryAssetEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<DeliveryAssetEntity>)

    /**
     * Deletes the rows of the parcel whose ids are not in ids.
     */
    @Query("DELETE FROM delivery_asset WHERE parcel_id = :parcelId AND asset_id NOT IN (:ids)")
    abstract suspend fun deleteNoInclude(parcelId: String, ids: List<String>)
}
