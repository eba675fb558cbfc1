package com.solvidor.voice.utils

import com.solvidor.clientcore.core.api.errors.AudioTransformerError
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate

/**
 * Adapter to bridge audio transformation observer callbacks between JNI and the Solvidor client SDK.
 *
 * This class connects native audio transformer events to the topic logger and media event listener,
 * allowing the application to react to warnings and errors during audio processing.
 *
 * @property legId The identifier of the call leg associated with this transformer observer.
 * @property logger Logger for emitting warning messages in a topic-based format.
 * @property delegate Delegate for media client events (e.g., media errors).
 */
internal class TransformerObserverAdapter(
    private val legId: String,
    private val logger: TopicLoggerAdapter,
    private val delegate: MediaClientDelegate?
) {
    /**
     * Called when a **warning** occurs during audio transformation.
     *
     * @param message A description of the warning encountered during audio processing.
     */
    fun onWarning(message: String) {
        // Warnings are only logged and never reach the delegate.
        logger.w(
            "Audio Transformer Warning for Leg ID $legId: $message"
        )
    }

    /**
     * Called when an **error** occurs during audio transformation.
     * Emits a media error event through the [MediaClientDelegate].
     *
     * @param message A description of the error encountered during audio processing.
     */
    fun onError(message: String) {
        // With a null delegate the error is dropped without any log. The leg ID goes both to the
        // callback and into the error object.
        delegate?.onMediaError(
            legId,
            AudioTransformerError(
                legId,
                message
            )
        )
    }
}
