package com.fenratro.feature.charging.presentation

/**
 * Dialogs of the charging stop screen: the completion confirmation, then the battery level entry.
 */
enum class UiChargingStopDialog {
    COMPLETION_CONFIRMATION,
    BATTERY_LEVEL,
}
