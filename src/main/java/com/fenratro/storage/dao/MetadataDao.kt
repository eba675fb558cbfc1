package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.MetadataEntity

/**
 * Room generates insert, which replaces on conflict, and update for MetadataEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class MetadataDao : FenratroDao<MetadataEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<MetadataEntity>)
}
