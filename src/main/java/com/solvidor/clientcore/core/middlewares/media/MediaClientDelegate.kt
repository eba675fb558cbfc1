/*
 * Receives a media connection's state changes, errors and RTC stats, each tagged with the
 * connection id.
 */
package com.solvidor.clientcore.core.middlewares.media

import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.reducers.call.RTCStats

interface MediaClientDelegate {
    fun onConnectionChange(id: String, state: MediaConnectionState)

    fun onMediaError(id: String, error: MediaClientError)

    fun onRtcStats(id: String, rtcStats: RTCStats)
}
