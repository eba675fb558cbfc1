/*
 * Room query result that pairs a failed reason with all descriptions whose failedReasonId equals
 * its id.
 */
package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Relation

data class FailedReasonWithDescription(
    @Embedded val failedReasonEntity: FailedReasonEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "failedReasonId"
    )
    val failedReasonDescriptionEntities  : List<FailedReasonDescriptionEntity>
)
