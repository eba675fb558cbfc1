package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenratro.storage.entities.RoundStepEntity

@Dao
abstract class RoundStepDao : FenratroDao<RoundStepEntity> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(steps: List<RoundStepEntity>)

    @Query("DELETE FROM round_step WHERE round_code = :roundCode")
    abstract suspend fun deleteByRoundCode(roundCode: String)

    /**
     * Delete and insert share one transaction, so a failed insert restores the old steps. An empty
     * list leaves the round with no steps.
     */
    @Transaction
    open suspend fun replaceForRound(roundCode: String, steps: List<RoundStepEntity>) {
        deleteByRoundCode(roundCode)
        insertAll(steps)
    }
}
