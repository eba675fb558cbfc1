package com.solvidor.clientcore.core.api.models

/**
 * A MessageVideoEvent represents a video message.
 *
 * @property timestamp The time at which the video message was sent.
 * @property conversationId The id of the conversation that contains the message.
 * @property id The id of the video message.
 * @property from The user that sent the message.
 * @property body The content of the message.
 * @property memberStatuses The map of conversation member statuses for this event.
 */
data class MessageVideoEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null
): MessageEvent {

    /**
     * Represents the content of [MessageVideoEvent].
     * @property videoUrl The URL of the video.
     */
    data class Body(
        val videoUrl: String,
        override val deleted: String? = null
    ): MessageEvent.Body
}
