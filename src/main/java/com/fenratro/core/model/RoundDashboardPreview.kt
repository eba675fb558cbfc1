/*
 * Holds a dashboard summary of one round: its status, name, order count, time and distance totals,
 * and start, end and update times. Hub, driver, vehicle, stops and battery are optional. stops is
 * typed List<*>?, so its element type is not checked.
 */
package com.fenratro.core.model

import com.fenratro.api.models.RoundStatus
import java.time.OffsetDateTime

data class RoundDashboardPreview(
    val id: String,
    val status: RoundStatus,
    val name: String,
    val orderCount: Int,
    val totalTime: Double,
    val totalDistance: Double,
    val startTime: OffsetDateTime,
    val endTime: OffsetDateTime,
    val picture: String,
    val updated: OffsetDateTime,
    val hub: String?,
    val driver: Driver?,
    val vehicle: Vehicle?,
    val stops: List<*>?,
    val batteryInfo: Battery?,
)
