package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.fenratro.storage.entities.ServiceTypeCategoryEntity

/**
 * Room generates insert, which replaces on conflict, and update for ServiceTypeCategoryEntity,
 * both inherited from FenratroDao.
 */
@Dao
abstract class ServiceTypeCategoryDao : FenratroDao<ServiceTypeCategoryEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ServiceTypeCategoryEntity>)
}
