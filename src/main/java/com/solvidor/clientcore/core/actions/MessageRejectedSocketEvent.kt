/*
 * Decodes a message-rejected event from the socket and maps it onto the MessageRejectedEvent model
 * through the toConversationEvent override that SocketConversationEvent requires.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageRejectedEvent
import kotlinx.serialization.Serializable

/**
 * The from and _embedded fields default to null, so payloads without them still decode, while
 * timestamp and type must be present.
 */
@Serializable
internal data class MessageRejectedSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * cid becomes conversationId, the sender is built from _embedded rather than the from string,
     * and only eventId is copied out of body.
     */
    override fun toConversationEvent(): ConversationEvent = MessageRejectedEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From(_embedded),
        body = EventStateBody(eventId = body.eventId)
    )
}
