package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenratro.storage.entities.RoundStepEntity
import com.fenratro.storage.entities.RoundStepWithParcel

@Dao
abstract class RoundStepDao : FenratroDao<RoundStepEntity> {

    /**
     * Deletes the steps of the round whose ids are not in ids; the listed steps are kept.
     */
    @Query("DELETE FROM round_step WHERE round_id = :roundId AND  id NOT IN (:ids)")
    abstract suspend fun replaceForRound(roundId: String, ids: List<String>)

    /**
     * The step with this id and its parcel, or null when there is none.
     */
    @Transaction
    @Query("SELECT * FROM round_step WHERE id LIKE :id")
    abstract suspend fun queryRoundStepById(id: String): RoundStepWithParcel?
}
