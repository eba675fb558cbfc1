package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Steps join on roundId and logs on roundId, both against the round id. The hub is embedded, so
 * its columns come from the same row.
 */
data class RoundWithRelations(
    @Embedded val roundEntity: RoundEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "roundId",
    )
    val roundStepEntities: List<RoundStepWithParcel>,
    @Embedded val hubEntity: HubWithContacts,
    @Relation(
        parentColumn = "id",
        entityColumn = "roundId",
    )
    val logEntities: List<RoundLogEntity>,
)
