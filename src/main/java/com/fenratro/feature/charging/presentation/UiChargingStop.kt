/*
 * Display form of a stop: coordinates are null when missing or invalid, and flags choose the
 * visible actions.
 */
package com.fenratro.feature.charging.presentation

import java.time.LocalTime

data class UiChargingStop(
    val roundName: String,
    val taskId: String?,
    val address: String?,
    val coordinates: UiCoordinates?,
    val state: UiChargingState,
    val availableFrom: LocalTime,
    val availableUntil: LocalTime,
    val showArrivalAction: Boolean,
    val showCompletionActions: Boolean,
)
