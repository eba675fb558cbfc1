package com.solvidor.clientcore.core.api

/**
 * Leg statuses under the names the service sends them.
 */
enum class LegStatus {
    started,
    ringing,
    answered,
    completed
}
