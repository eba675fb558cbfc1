/*
 * Pairs a stored step with the parcel whose trackingId equals the step's taskId; when nothing
 * matches, the parcel is null.
 */
package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Relation

data class RoundStepWithParcel(
    @Embedded val roundStepEntity: RoundStepEntity,
    @Relation(
        parentColumn = "taskId",
        entityColumn = "trackingId",
    )
    val parcelWithRelations: ParcelWithRelations?,
)
