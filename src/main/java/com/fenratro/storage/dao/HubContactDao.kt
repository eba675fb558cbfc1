package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenratro.storage.entities.HubContactEntity

/**
 * Room generates insert, which replaces on conflict, and update for HubContactEntity, both
 * inherited from FenratroDao.
 */
@Dao
abstract class HubContactDao : FenratroDao<HubContactEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<HubContactEntity>)

    @Query("DELETE FROM hub_contact WHERE hub_id = :hubId")
    abstract suspend fun deleteByHubId(hubId: String)

    /**
     * Replaces the stored contacts of each hub the given contacts belong to, so contacts missing
     * from the list are removed. An empty list changes nothing.
     */
    @Transaction
    open suspend fun deleteAndInsert(contacts: List<HubContactEntity>) {
        contacts.map { it.hubId }.distinct().forEach { deleteByHubId(it) }
        insertAll(contacts)
    }
}
