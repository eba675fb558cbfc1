/*
 * What the detail screen renders; a null stop leaves nothing to show.
 */
package com.fenratro.feature.charging.presentation

data class ChargingStopDetailScreenState(
    val chargingStop: UiChargingStop?,
    val dialog: UiChargingStopDialog?,
)
