package com.fenratro.library.scanner

/**
 * The torch of the current scan source: missing, off or on.
 */
enum class TorchState {
    UNAVAILABLE,
    OFF,
    ON,
}
