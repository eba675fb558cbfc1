package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenratro.storage.entities.ControlParameterEntity

@Dao
abstract class ControlParameterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(parameters: List<ControlParameterEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFitness(parameters: List<ControlParameterEntity>)

    @Query("DELETE FROM control_parameter WHERE round_code = :roundCode")
    abstract suspend fun deleteByRoundCode(roundCode: String)

    /**
     * Runs in one transaction. If an insert fails, the delete is rolled back, so the round keeps
     * its previous parameters.
     */
    @Transaction
    open suspend fun replaceForRound(
        roundCode: String,
        control: List<ControlParameterEntity>,
        fitness: List<ControlParameterEntity>,
    ) {
        deleteByRoundCode(roundCode)
        insertAll(control)
        // Runs after control, so a fitness row with the same key replaces the control row.
        insertFitness(fitness)
    }
}
