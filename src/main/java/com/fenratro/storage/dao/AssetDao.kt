package com.fenratro.storage.dao

import androidx.room.Dao
import com.fenratro.storage.entities.AssetEntity

/**
 * Room generates insert, which replaces on conflict, and update for AssetEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class AssetDao : FenratroDao<AssetEntity>
