package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Steps join on roundId and logs on roundId, both against the round id. The hub is loaded by
 * matching the round's hubId against the hub id.
 */
data class RoundWithRelations(
    @Embedded val roundEntity: RoundEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "roundId",
    )
    val roundStepEntities: List<RoundStepWithParcel>,
    @Relation(
        parentColumn = "hubId",
        entityColumn = "id",
    )
    val hubEntity: HubWithContacts,
    @Relation(
        parentColumn = "id",
        entityColumn = "roundId",
    )
    val logEntities: List<RoundLogEntity>,
)
