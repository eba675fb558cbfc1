/*
 * Wraps a MediaClient so each call is logged at info level and then forwarded with the same
 * arguments to the wrapped client. Completion closures are passed through as given, so their
 * results are not logged here, unlike the callbackLogger wrappers used by the API loggers.
 * Assigning a delegate installs a logging wrapper around it, so callbacks are logged under the
 * same topic. The wrapped client stays reachable through the public client property.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState

public class MediaClientLogger(
    public val client: MediaClient,
    logger: LoggerAdapter
) : MediaClient {

    /**
     * Messages from this class and from its delegate wrapper all go under the Media.Client topic.
     */
    private val logger = logger.withTopic(Topic.Media.Client)

    override fun disableMedia(id: String, closure: (MediaClientError?) -> Unit) {
        logger.i { "disableMedia(id: $id)" }
        client.disableMedia(id, closure)
    }

    override fun disableNoiseSuppression(
        id: String,
        closure: (err: MediaClientError?) -> Unit
    ) {
        logger.i { "disableNoiseSuppression(id: $id)" }
        client.disableNoiseSuppression(id, closure)
    }

    override fun enableMediaInbound(
        rtcId: String,
        offerSDP: String,
        closure: (error: Exception?, answerSdp: String?) -> Unit
    ) {
        // Only the offer SDP is logged; rtcId is forwarded but left out of the message.
        logger.i { "enableMediaInbound(offerSDP: $offerSDP)" }
        client.enableMediaInbound(rtcId, offerSDP, closure)
    }

    override fun enableMediaOutbound(closure: (error: Exception?, callId: String?, offerSdp: (String) -> Unit) -> Unit) {
        logger.i { "enableMediaOutbound()" }
        client.enableMediaOutbound(closure)
    }

    override fun enableNoiseSuppression(
        id: String,
        closure: (err: MediaClientError?) -> Unit
    ) {
        logger.i { "enableNoiseSuppression(id: $id)" }
        client.enableNoiseSuppression(id, closure)
    }

    override fun enableRtcStatsCollection(
        id: String,
        interval: Number,
        closure: (err: MediaClientError?) -> Unit
    ) {
        // The interval is forwarded but not logged.
        logger.i { "enableRtcStatsCollection(id: $id)" }
        client.enableRtcStatsCollection(id, interval, closure)
    }

    /**
     * The getter returns whatever the client holds, which after a set is the
     * MediaClientDelegateLogger wrapper rather than the object assigned; assigning that read value
     * back wraps it again, and each callback is then logged twice. Setting null clears the
     * client's delegate.
     */
    override var delegate: MediaClientDelegate?
        get() = client.delegate
        set(value) {
            logger.i { "delegate: $value" }
            // Wrap the delegate so its callbacks are logged too
            client.delegate = value?.let { v -> MediaClientDelegateLogger(v, logger) }
        }

    override fun getMediaConnectionState(id: String): MediaConnectionState {
        // Unlike the other methods, the call runs first so the log line can include the returned
        // state.
        val mediaConnectionState = client.getMediaConnectionState(id)
        logger.i { "getMediaConnectionState(id: $id): $mediaConnectionState" }
        return mediaConnectionState
    }

    override fun mute(id: String, closure: (MediaClientError?) -> Unit) {
        logger.i { "mute(id: $id)" }
        client.mute(id, closure)
    }

    override fun processAnswer(
        id: String,
        sdp: String,
        closure: (err: MediaClientError?) -> Unit
    ) {
        logger.i { "processAnswer(id: $id)" }
        client.processAnswer(id, sdp, closure)
    }

    override fun unmute(id: String, closure: (MediaClientError?) -> Unit) {
        logger.i { "unmute(id: $id)" }
        client.unmute(id, closure)
    }

}
