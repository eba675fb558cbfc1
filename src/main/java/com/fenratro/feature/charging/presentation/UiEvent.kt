/*
 * Closed set of user actions raised by the charging presentation layer; only BatteryLevelSaved
 * carries data, the rest are singletons.
 */
package com.fenratro.feature.charging.presentation

sealed interface UiEvent {
    data object BackTapped : UiEvent
    data object AddressTapped : UiEvent
    data object ChargingSuccessfulTapped : UiEvent
    data object ChargingFailedTapped : UiEvent
    /**
     * Holds the integer the dialog parsed; no range is checked here.
     */
    data class BatteryLevelSaved(val batteryLevel: Int) : UiEvent
    data object DialogDismissed : UiEvent
    data object ArrivedAtLocationTapped : UiEvent
    data object CompletionConfirmed : UiEvent
}
