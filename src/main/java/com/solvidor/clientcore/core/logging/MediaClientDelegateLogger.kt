/*
 * Logs each media client callback and then forwards it unchanged to the wrapped delegate, so the
 * delegate sees the same calls in the same order. MediaClientLogger creates it when a delegate is
 * assigned and hands over its media-topic logger.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.RTCStats

internal class MediaClientDelegateLogger(
    private val delegate: MediaClientDelegate,
    private val logger: TopicLoggerAdapter
) : MediaClientDelegate {

    override fun onConnectionChange(id: String, state: MediaConnectionState) {
        logger.d { "onConnectionChange(id: $id, state: $state)" }
        delegate.onConnectionChange(id, state)
    }

    override fun onMediaError(id: String, error: MediaClientError) {
        logger.d { "onMediaError(id: $id, error: $error)" }
        delegate.onMediaError(id, error)
    }

    /**
     * Stats log at verbose level, below the debug level of the other two callbacks.
     */
    override fun onRtcStats(id: String, rtcStats: RTCStats) {
        logger.v { "onRtcStats(id: $id, rtcStats: $rtcStats)" }
        delegate.onRtcStats(id, rtcStats)
    }
}
