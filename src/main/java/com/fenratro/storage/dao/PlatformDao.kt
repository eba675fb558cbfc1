package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenratro.storage.entities.PlatformEntity
import com.fenratro.storage.entities.PlatformWithRelations
import kotlinx.coroutines.flow.Flow

/**
 * Room generates insert, which replaces on conflict, and update for PlatformEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class PlatformDao : FenratroDao<PlatformEntity> {
    /** The newest stored platform with its related rows, or null while none is stored. */
    @Transaction
    @Query("SELECT * FROM platform ORDER BY created_at DESC LIMIT 1")
    abstract suspend fun getPlatform(): PlatformWithRelations?

    /** Emits the newest stored platform again whenever a platform table changes. */
    @Transaction
    @Query("SELECT * FROM platform ORDER BY created_at DESC LIMIT 1")
    abstract fun getPlatformFlow(): Flow<PlatformWithRelations?>

    @Transaction
    @Query("SELECT * FROM platform WHERE id LIKE :id")
    abstract suspend fun fetchById(id: String): PlatformWithRelations?

    /** Emits the platform with this id, or null while none is stored. */
    @Transaction
    @Query("SELECT * FROM platform WHERE id LIKE :id")
    abstract fun getPlatformFlowById(id: String): Flow<PlatformWithRelations?>

    /** Deletes the platform; its child rows go with it (ON DELETE CASCADE). */
    @Query("DELETE FROM platform WHERE id = :id")
    abstract suspend fun deleteById(id: String)

    @Query("DELETE FROM platform")
    abstract suspend fun deleteAll()
}
