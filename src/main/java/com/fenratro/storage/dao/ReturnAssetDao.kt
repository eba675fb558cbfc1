package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenratro.storage.entities.ReturnAssetEntity

/**
 * Room generates insert, which replaces on conflict, and update for ReturnAssetEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class ReturnAssetDao : FenratroDao<ReturnAssetEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ReturnAssetEntity>)

    /**
     * Deletes the rows of the parcel whose ids are not in ids.
     */
    @Query("DELETE FROM return_asset WHERE parcel_id = :parcelId AND asset_id NOT IN (:ids)")
    abstract suspend fun deleteNoInclude(parcelId: String, ids: List<String>)
}
