package com.fenratro.mobile.feature.rounds.completion.returntohub

import com.fenratro.mobile.controlparameters.capture.CapturedReading

/**
 * Readings captured for one item of one round, keyed by control parameter id.
 */
data class PendingReturnToHubCapture(
    val itemId: String,
    val roundId: String,
    val captured: Map<String, CapturedReading>
)
