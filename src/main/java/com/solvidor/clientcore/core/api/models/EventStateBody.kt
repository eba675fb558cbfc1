package com.solvidor.clientcore.core.api.models

/**
 * Body arguments for an event state update.
 *
 * @property eventId The event ID the state refers to.
 */
data class EventStateBody(
    val eventId: Int,
)
