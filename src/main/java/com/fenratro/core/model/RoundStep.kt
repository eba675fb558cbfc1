package com.fenratro.core.model

import com.fenratro.api.models.RoundStepType
import java.time.OffsetDateTime

/**
 * coordinates holds the stop's numbers as given by the server; the three time fields are
 * never null.
 */
data class RoundStep(
    val id: String,
    val coordinates: List<Double>,
    val type: RoundStepType?,
    val travelTime: Double,
    val serviceTime: Double,
    val violationTime: Double,
    val stopSequence: Int?,
    val travelDistance: Double?,
    val arriveTime: OffsetDateTime?,
    val departTime: OffsetDateTime?,
    val requires: RoundStepRequires?,
    val parcel: Parcel?,
    val taskId: String?,
    val sequence: Int?,
    val timeWindow: TimeWindow?,
    val chargingStation: ChargingStation?,
    val chargingState: ChargingState?,
)
