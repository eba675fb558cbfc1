package com.solvidor.clientcore.core.api.models

/**
 * How far an event has come in the delivery chain.
 */
enum class EventStateType {
    NONE,
    SUBMITTED,
    DELIVERED,
    SEEN,
    REJECTED,
    UNDELIVERABLE
}
