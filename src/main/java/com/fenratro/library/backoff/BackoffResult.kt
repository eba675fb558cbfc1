package com.fenratro.library.backoff

/**
 * How [Backoff.run] ended: an attempt finished, or the time budget ran out.
 */
enum class BackoffResult {
    FINISHED,
    EXHAUSTED,
}
