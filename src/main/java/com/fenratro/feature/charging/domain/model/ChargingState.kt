package com.fenratro.feature.charging.domain.model

/**
 * Progress of a charging stop, from arrival pending to charged or not charged.
 */
enum class ChargingState {
    PENDING,
    IN_PROGRESS,
    CHARGED,
    NOT_CHARGED,
}
