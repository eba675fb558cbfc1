package com.fenratro.core.shared

/**
 * Tracks the driver's position while a round is running.
 */
interface RoundTracker {
    fun finishTracking()
}
