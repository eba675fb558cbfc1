/*
 * Deserializes a delete event from the conversation stream and turns it into an
 * EventDeleteConversationEvent that carries the deleted event's id.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.EventDeleteConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable

@Serializable
data class CSEventDelete(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: CSEventStateBody,
) : CSConversationEvent {

    /**
     * The conversationId argument is used in place of the conversation_id field, and the sender
     * comes from _embedded, not the from string.
     */
    override fun toConversationEvent(conversationId: String) = EventDeleteConversationEvent(
        id = id, timestamp = timestamp, conversationId = conversationId,
        from = From(_embedded), body = EventStateBody(body.eventId)
    )
}
