package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills ranges with every MeasurementRangeEntity whose control_parameter_id equals this id;
 * empty when none.
 */
data class ControlParameterWithRanges (
    @Embedded val controlParameter: ControlParameterEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "control_parameter_id"
    )
    val ranges:List<MeasurementRangeEntity>
)
