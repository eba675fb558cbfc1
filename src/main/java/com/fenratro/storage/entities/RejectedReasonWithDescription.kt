/*
 * Room query result that pairs one rejected reason with every description row whose
 * rejectedReasonId equals its id.
 */
package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Relation

data class RejectedReasonWithDescription (
    @Embedded
    val rejectedReasonEntity: RejectedReasonEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "rejectedReasonId"
    )
    val rejectedReasonDescriptionEntities: List<RejectedReasonDescriptionEntity>
)
