package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenratro.storage.entities.RoundEntity
import com.fenratro.storage.entities.RoundWithRelations
import kotlinx.coroutines.flow.Flow

/**
 * Room generates insert, which replaces on conflict, and update for RoundEntity, both inherited
 * from FenratroDao.
 */
@Dao
abstract class RoundDao : FenratroDao<RoundEntity> {

    /**
     * The round with its steps, hub and logs, or null when no round has this id.
     */
    @Transaction
    @Query("SELECT * FROM round WHERE id LIKE :id")
    abstract suspend fun getRoundWithRelations(id: String): RoundWithRelations?

    @Query("DELETE FROM round WHERE id = :id")
    abstract suspend fun deleteById(id: String)

    /**
     * Deletes every round whose id is not in ids.
     */
    @Query("DELETE FROM round WHERE id NOT IN (:ids)")
    abstract suspend fun deleteAllExcept(ids: List<String>)

    @Query("DELETE FROM round")
    abstract suspend fun clearAll()

    /** Emits every stored round with its relations whenever a round table changes. */
    @Transaction
    @Query("SELECT * FROM round")
    abstract fun observeAllWithRelations(): Flow<List<RoundWithRelations>>

    /** Emits the round with this id, or null while none is stored. */
    @Transaction
    @Query("SELECT * FROM round WHERE id LIKE :id")
    abstract fun observeRoundWithRelations(id: String): Flow<RoundWithRelations?>
}
