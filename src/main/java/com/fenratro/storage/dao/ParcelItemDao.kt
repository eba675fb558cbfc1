package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenratro.storage.entities.ParcelItemEntity
import com.fenratro.storage.entities.ParcelItemWithRelations

/**
 * Room generates insert, which replaces on conflict, and update for ParcelItemEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class ParcelItemDao : FenratroDao<ParcelItemEntity> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<ParcelItemEntity>)

    /**
     * Deletes the items of the parcel whose ids are not in ids.
     */
    @Query("DELETE FROM parcel_item WHERE parcel_id = :parcelId AND id NOT IN (:ids)")
    abstract suspend fun deleteNoInclude(parcelId: String, ids: List<String>)

    /** The item of the parcel with this id, with its logs, or null. */
    @Transaction
    @Query("SELECT * FROM parcel_item WHERE parcel_id = :parcelId AND id = :parcelItemId")
    abstract suspend fun getById(parcelId: String, parcelItemId: String): ParcelItemWithRelations?
}
