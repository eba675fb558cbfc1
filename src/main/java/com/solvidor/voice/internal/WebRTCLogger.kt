package com.solvidor.voice.internal

import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.webrtc.Loggable
import com.solvidor.webrtc.Logging

class WebRTCLogger(loggerAdapter: LoggerAdapter) : Loggable {

    /**
     * All native WebRTC output goes under the Media.WebRtc topic, prefixed with its tag.
     */
    private val logger = loggerAdapter.withTopic(Topic.Media.WebRtc)

    // Severity is not used; every WebRTC message is logged as verbose.
    override fun onLogMessage(message: String, severity: Logging.Severity, tag: String) {
        logger.v { "$tag: $message" }
    }
}
