/*
 * Maps a charging state to a numeric code, where charged and not charged share code 2.
 */
package com.fenratro.core.shared.extensions

import com.fenratro.core.model.ChargingState

fun ChargingState.toCode() = when (this) {
    ChargingState.PENDING -> 0
    ChargingState.IN_PROGRESS -> 1
    ChargingState.CHARGED, ChargingState.NOT_CHARGED -> 2
}
