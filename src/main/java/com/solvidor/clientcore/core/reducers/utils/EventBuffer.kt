package com.solvidor.clientcore.core.reducers.utils

/**
 * This is utilized to manage buffers of events, specifically distinguishing between local and remote events.
 */
internal data class EventBuffer<EventType>(
    var localCounter: Int = 0,
    var remoteCounter: Int = 0,
    var localHead: EventType? = null,
    var remoteHead: EventType? = null
) {
    /**
     * As a data class, equality and copy() cover all four mutable constructor fields.
     */
    companion object {
        const val DEFAULT_NAME = "default"
    }
}
