/*
 * Maps a nullable round step type to its label string resource, and tests whether a type is
 * delivery or pickup.
 */
@file:JvmName("RoundStepTypeExtKt")

package com.fenratro.mobile.shared.extensions

import androidx.annotation.StringRes
import com.fenratro.api.models.RoundStepType
import com.fenratro.mobile.R

@StringRes
fun RoundStepType?.getStepLabelRes(): Int {
    return when (this) {
        RoundStepType.DELIVERY -> R.string.round_step_delivery
        RoundStepType.PICKUP -> R.string.round_step_pickup

        RoundStepType.BREAK -> R.string.round_step_break
        RoundStepType.CHARGING -> R.string.round_step_charging

        RoundStepType.HUB -> R.string.round_step_hub
        // DRIVER gets an empty-label string, while null and unlisted types return 0, which is
        // never a valid resource id, so callers must check for 0 before resolving.
        RoundStepType.DRIVER -> R.string.empty
        else -> 0
    }
}

/**
 * A null type gives false.
 */
fun RoundStepType?.isDeliveryOrPickup(): Boolean =
    this == RoundStepType.DELIVERY || this == RoundStepType.PICKUP
