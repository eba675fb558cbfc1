package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenratro.core.model.SyncRequestType
import com.fenratro.storage.entities.SyncPayloadEntity

/**
 * Room generates insert, which replaces on conflict, and update for SyncPayloadEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class SyncPayloadDao : FenratroDao<SyncPayloadEntity> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(values: List<SyncPayloadEntity>)

    @Query("SELECT * FROM sync_payload WHERE id LIKE :id")
    abstract suspend fun get(id: String): SyncPayloadEntity?

    @Query("SELECT * FROM sync_payload")
    abstract suspend fun getAll(): List<SyncPayloadEntity>

    @Query("SELECT COUNT(*) FROM sync_payload")
    abstract suspend fun getAllSyncPayloadsCount(): Int

    /** True while a payload of this type for the parcel is still queued. */
    @Query("SELECT EXISTS(SELECT 1 FROM sync_payload WHERE parcel_id = :parcelId AND request_type = :requestType)")
    abstract suspend fun hasPayload(parcelId: String, requestType: SyncRequestType): Boolean

    /**
     * Deletes every payload whose id matches the LIKE pattern.
     */
    @Query("DELETE FROM sync_payload WHERE id LIKE :payloadIdPattern")
    abstract suspend fun deleteByType(payloadIdPattern: String)
}
