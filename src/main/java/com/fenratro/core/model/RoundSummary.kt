/*
 * A round summary with all fields non-null; totalTime is a Long while totalDistance is a Double.
 */
package com.fenratro.core.model

import com.fenratro.api.models.RoundStatus
import java.time.OffsetDateTime

data class RoundSummary(
    val id: String,
    val status: RoundStatus,
    val name: String,
    val orderCount: Int,
    val totalTime: Long,
    val totalDistance: Double,
    val startTime: OffsetDateTime,
    val endTime: OffsetDateTime,
    val picture: String,
    val hub: Hub,
)
