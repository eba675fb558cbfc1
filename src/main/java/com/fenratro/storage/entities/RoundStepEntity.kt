/*
 * Holds one step of a round as a Room row. RoundWithRelations gathers steps by roundId, and
 * RoundStepWithParcel matches taskId against a parcel trackingId.
 */
package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.ChargingState
import com.fenratro.core.model.TimeWindow
import java.time.OffsetDateTime

/**
 * The embedded requires and timeWindow fields become columns of this same table, so their names
 * must not clash with these columns.
 */
@Entity
data class RoundStepEntity(
    @PrimaryKey val id: String,
    val coordinates: List<Double>,
    val type: RoundStepType?,
    val travelTime: Double,
    val serviceTime: Double,
    val violationTime: Double,
    val stopSequence: Int?,
    val travelDistance: Double?,
    val arriveTime: OffsetDateTime?,
    val departTime: OffsetDateTime?,
    @Embedded val requires: RoundStepRequiresEntity?,
    val taskId: String?,
    val sequence: Int?,
    @Embedded val timeWindow: TimeWindow?,
    val roundId: String,
    val chargingAddress: String?,
    val chargingState: ChargingState?,
)
