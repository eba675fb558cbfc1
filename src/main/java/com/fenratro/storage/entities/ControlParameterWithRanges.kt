package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills ranges with every ControlRangeEntity whose paramId equals this id; empty when none.
 */
data class ControlParameterWithRanges (
    @Embedded val controlParameter: ControlParameterEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "paramId"
    )
    val ranges:List<ControlRangeEntity>
)
