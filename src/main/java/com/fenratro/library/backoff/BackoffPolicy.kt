/*
 * Holds the retry settings for Backoff and checks on construction that the delays and the budget
 * are valid.
 */
package com.fenratro.library.backoff

import kotlin.time.Duration

data class BackoffPolicy(
    val initialDelay: Duration,
    val maxDelay: Duration,
    val budget: Duration,
    val multiplier: Double = 2.0,
) {
    init {
        require(initialDelay > Duration.ZERO) { "initialDelay must be positive, was $initialDelay" }
        // If maxDelay equals initialDelay, every wait is the same length.
        require(maxDelay >= initialDelay) { "maxDelay $maxDelay is narrower than initialDelay $initialDelay" }
        require(budget > Duration.ZERO) { "budget must be positive, was $budget" }
    }
}
