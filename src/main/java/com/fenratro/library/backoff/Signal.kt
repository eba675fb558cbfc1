package com.fenratro.library.backoff

/**
 * What an attempt run by [Backoff] asks for: stop, or another try after the next delay.
 */
enum class Signal {
    FINISH,
    KEEP_WAITING,
}
