package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.DeliveryAssetEntity

/**
 * Room generates insert, which replaces on conflict, and update for DeliveryAssetEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class DeliveryAssetDao : FenratroDao<DeliveryAssetEntity>
