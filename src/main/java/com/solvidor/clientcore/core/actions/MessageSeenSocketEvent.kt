/*
 * Decodes a message-seen event from the socket and maps it onto the MessageSeenEvent model, using
 * the same field layout and mapping as the rejected-message event.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageSeenEvent
import kotlinx.serialization.Serializable

/**
 * Decoding fails if timestamp or type is missing, because neither has a default.
 */
@Serializable
internal data class MessageSeenSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * The sender comes from _embedded, passed to From even when null, and the model body keeps
     * only eventId, so the from string and type are not carried over.
     */
    override fun toConversationEvent(): ConversationEvent = MessageSeenEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From(_embedded),
        body = EventStateBody(eventId = body.eventId)
    )
}
