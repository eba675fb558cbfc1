/*
 * Domain record of a charging stop: round, optional task and address, raw coordinates, state and
 * time window.
 */
package com.fenratro.feature.charging.domain.model

import java.time.LocalTime

data class ChargingStop(
    val roundName: String,
    val taskId: String?,
    val address: String?,
    val coordinates: List<Double>,
    val state: ChargingState,
    val availableFrom: LocalTime,
    val availableUntil: LocalTime,
)
