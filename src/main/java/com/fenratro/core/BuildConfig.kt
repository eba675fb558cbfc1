package com.fenratro.core

/**
 * Build constants of the core module. This is a release build, so the debug-only HTTP logging
 * and unlimited timeouts stay off.
 */
object BuildConfig {
    const val DEBUG: Boolean = false
}
