package com.fenratro.mobile.feature.rounds.completion.returntohub

/**
 * Values captured for one item of one round, keyed by string; values may be null.
 */
data class PendingReturnToHubCapture(
    val itemId: String,
    val roundId: String,
    val captured: Map<String, Any?>
)
