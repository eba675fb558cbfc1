package com.solvidor.clientcore.core.api.models

import kotlinx.datetime.Instant

/**
 * The timestamps of different event states, denoting how far the given event has made it in the
 * delivery chain.
 *
 * @param seen Timestamp of read event.
 * @param delivered Timestamp of delivered event.
 * @param submitted Timestamp of submitted event.
 * @param rejected Timestamp of rejected event.
 * @param undeliverable Timestamp of undeliverable event.
 */
data class EventState(
    val seen: String? = null,
    val delivered: String? = null,
    val submitted: String? = null,
    val rejected: String? = null,
    val undeliverable: String? = null,
) {
    /**
     * The state of furthest progress this event has reached in the delivery chain.
     */
    val current : EventStateType =
        sequenceOf(
            seen?.let { EventStateType.SEEN to Instant.parse(it) },
            delivered?.let { EventStateType.DELIVERED to Instant.parse(it) },
            submitted?.let { EventStateType.SUBMITTED to Instant.parse(it) },
            rejected?.let { EventStateType.REJECTED to Instant.parse(it) },
            undeliverable?.let { EventStateType.UNDELIVERABLE to Instant.parse(it) },
            EventStateType.NONE to Instant.DISTANT_PAST
        ).filterNotNull()
        .reduce { prev, next -> if (prev.second > next.second) prev else next }
        .first
}
