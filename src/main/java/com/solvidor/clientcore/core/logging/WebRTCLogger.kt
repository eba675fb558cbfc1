/*
 * Logger limited to the WEBRTC topics, with Verbose as its default minimum level.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * Logger for WebRTC.
 */
class WebRTCLogger(
    minLogLevel: LoggingLevel = LoggingLevel.Verbose,
) : BaseSolvidorLogger("SolvidorWebRTCLogger", minLogLevel) {
    override val topics: List<Topic> = Topic.WEBRTC
}
