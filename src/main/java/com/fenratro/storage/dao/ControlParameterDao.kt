/*
 * Stores control parameters for rounds together with their measurement ranges and reads them back
 * by id or by round with the ranges attached. It can also swap a round's whole set in one
 * transaction.
 */
package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenratro.storage.entities.ControlParameterEntity
import com.fenratro.storage.entities.ControlParameterWithRanges
import com.fenratro.storage.entities.MeasurementRangeEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ControlParameterDao {

    /**
     * A parameter whose primary key is already stored replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(parameters: List<ControlParameterEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRanges(ranges: List<MeasurementRangeEntity>)

    @Query("DELETE FROM control_parameter WHERE round_id = :roundId")
    abstract suspend fun deleteByRoundId(roundId: String)

    @Transaction
    @Query("SELECT * FROM control_parameter WHERE id = :id LIMIT 1")
    abstract suspend fun getById(id: String): ControlParameterWithRanges?

    @Transaction
    @Query("SELECT * FROM control_parameter WHERE round_id = :roundId")
    abstract suspend fun getForRound(roundId: String): List<ControlParameterWithRanges>

    @Transaction
    @Query("SELECT * FROM control_parameter WHERE round_id = :roundId")
    abstract fun observeForRound(roundId: String): Flow<List<ControlParameterWithRanges>>

    /**
     * Runs in one transaction. If an insert fails, the delete is rolled back, so the round keeps
     * its previous parameters. Deleting a parameter deletes its ranges.
     */
    @Transaction
    open suspend fun replaceForRound(
        parcelId: String,
        parameters: List<ControlParameterEntity>,
        ranges: List<MeasurementRangeEntity>,
    ) {
        // Runs first, so parameters left out of the new list do not survive; parcelId is passed as
        // the round id.
        deleteByRoundId(parcelId)
        insertAll(parameters)
        insertRanges(ranges)
    }
}
