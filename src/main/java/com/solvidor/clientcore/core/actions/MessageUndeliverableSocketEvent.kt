/*
 * Decodes a message-undeliverable socket payload with kotlinx.serialization and turns it, through
 * toConversationEvent, into the API's MessageUndeliverableEvent model.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageUndeliverableEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageUndeliverableSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * Same mapping as the submitted event: id, timestamp and cid pass through, the sender comes
     * from the nullable _embedded, and only eventId survives from the body.
     */
    override fun toConversationEvent(): ConversationEvent = MessageUndeliverableEvent(
        id,
        timestamp,
        cid,
        From(_embedded),
        EventStateBody(body.eventId)
    )
}
