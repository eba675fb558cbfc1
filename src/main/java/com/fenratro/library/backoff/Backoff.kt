/*
 * Retries a block until it signals FINISH or the policy's time budget runs out. The block gets the
 * attempt number, counting from 1. Waits start at initialDelay, then grow by the multiplier up to
 * maxDelay.
 */
package com.fenratro.library.backoff

import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.delay

class Backoff(private val backoffPolicy: BackoffPolicy) {

    private val timeSource: TimeSource = TimeSource.Monotonic

    suspend fun run(block: suspend (Int) -> Signal): BackoffResult {
        var delay = Duration.ZERO
        val clock = timeSource.markNow()
        var attempt = 1

        delay(delay)
        while (true) {
            when (block(attempt++)) {
                Signal.FINISH -> return BackoffResult.FINISHED
                Signal.KEEP_WAITING -> {
                    // The budget is measured from before the first attempt, so the time spent
                    // inside the block counts against it.
                    val remaining = backoffPolicy.budget - clock.elapsedNow()
                    if (remaining <= Duration.ZERO) return BackoffResult.EXHAUSTED

                    // With 100ms initial, multiplier 2 and 1s max, the waits are 100, 200, 400,
                    // 800, 1000, 1000ms.
                    val next = if (delay == Duration.ZERO) backoffPolicy.initialDelay
                    else minOf(delay * backoffPolicy.multiplier, backoffPolicy.maxDelay)
                    // The last wait is cut to end at the budget, so the next KEEP_WAITING returns
                    // EXHAUSTED.
                    delay = minOf(next, remaining)
                    delay(delay)
                }
            }
        }
    }
}
