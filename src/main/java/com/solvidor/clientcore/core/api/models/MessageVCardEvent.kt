package com.solvidor.clientcore.core.api.models

/**
 * A MessageVCardEvent represents a vCard message.
 *
 * @property timestamp The time at which the message was sent.
 * @property conversationId The id of the conversation that contains the message.
 * @property id The id of the message.
 * @property from The user that sent the message.
 * @property body The content of the message.
 * @property memberStatuses The map of conversation member statuses for this event.
 */
data class MessageVCardEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null
): MessageEvent {

    /**
     * Represents the content of [MessageVCardEvent].
     * @property vcardUrl The URL of the vCard.
     */
    data class Body(
        val vcardUrl: String,
        override val deleted: String? = null
    ): MessageEvent.Body
}
