package com.fenratro.feature.charging.presentation

/**
 * UI copy of the charging state; the badge picks its label and color from it.
 */
enum class UiChargingState {
    PENDING,
    IN_PROGRESS,
    CHARGED,
    NOT_CHARGED,
}
