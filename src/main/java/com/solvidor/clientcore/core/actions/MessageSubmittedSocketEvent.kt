/*
 * Decodes a message-submitted socket payload with kotlinx.serialization and turns it, through
 * toConversationEvent, into the API's MessageSubmittedEvent model.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageSubmittedEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageSubmittedSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * Copies id, timestamp and cid unchanged, builds the sender from _embedded, which defaults to
     * null when absent, and keeps only the body's eventId.
     */
    override fun toConversationEvent(): ConversationEvent = MessageSubmittedEvent(
        id,
        timestamp,
        cid,
        From(_embedded),
        EventStateBody(body.eventId)
    )
}
