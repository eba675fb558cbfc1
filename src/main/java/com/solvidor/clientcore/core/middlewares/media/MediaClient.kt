package com.solvidor.clientcore.core.middlewares.media

import com.solvidor.clientcore.core.api.errors.MediaClientError

/**
 * The media engine the media middleware drives: one media connection per call leg, addressed by
 * the leg id. Results come back through the closures; state changes through [delegate].
 */
interface MediaClient {
    var delegate: MediaClientDelegate?

    /**
     * Creates a connection and its offer; the third closure argument registers the connection
     * under the leg id the service assigns.
     */
    fun enableMediaOutbound(closure: (error: Exception?, offerSdp: String?, register: (legId: String) -> Unit) -> Unit)

    /**
     * Creates a connection for an incoming offer and answers it.
     */
    fun enableMediaInbound(rtcId: String, offerSDP: String, closure: (error: Exception?, answerSdp: String?) -> Unit)

    fun processAnswer(callId: String, answer: String, callback: (MediaClientError?) -> Unit)

    fun disableMedia(callId: String, callback: (MediaClientError?) -> Unit)

    fun mute(id: String, callback: (MediaClientError?) -> Unit)

    fun unmute(id: String, callback: (MediaClientError?) -> Unit)

    fun enableNoiseSuppression(callId: String, callback: (MediaClientError?) -> Unit)

    fun disableNoiseSuppression(callId: String, callback: (MediaClientError?) -> Unit)

    fun enableRtcStatsCollection(id: String, interval: Number, closure: (MediaClientError?) -> Unit)

    fun getMediaConnectionState(id: String): MediaConnectionState
}
