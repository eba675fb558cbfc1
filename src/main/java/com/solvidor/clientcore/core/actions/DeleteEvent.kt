/*
 * Turns a socket message announcing an event deletion into the shared ConversationEvent model
 * through toConversationEvent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventDeleteConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable

@Serializable
internal data class DeleteEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
): SocketConversationEvent {
    /**
     * Copies id, timestamp and cid as they are, builds the sender from _embedded (which may be
     * null), and keeps only the deleted event's id from the body; type and the from string are not
     * carried over.
     */
    override fun toConversationEvent(): ConversationEvent = EventDeleteConversationEvent(
        id = id,
        timestamp = timestamp,
        conversationId =  cid,
        from = From(_embedded),
        body =  EventStateBody(body.eventId)
    )
}
