package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenratro.storage.entities.AssetEntity

/**
 * Room generates insert, which replaces on conflict, and update for AssetEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class AssetDao : FenratroDao<AssetEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<AssetEntity>)

    /** The stored asset with this id, or null. */
    @Query("SELECT * FROM asset WHERE asset_id = :assetId")
    abstract suspend fun getAsset(assetId: String): AssetEntity?
}
