package com.fenratro.library.networkstatus

/**
 * Provides network connectivity status information.
 */
interface NetworkStatusProvider {
    fun isOnline(): Boolean
}
