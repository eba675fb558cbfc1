package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.DeliveryAssetEntity

/**
 * Room generates insert, which replaces on conflict, and update for DeliveryAssetEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class DeliveryAssetDao : FenratroDao<DeliveryAssetEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<DeliveryAssetEntity>)
}
