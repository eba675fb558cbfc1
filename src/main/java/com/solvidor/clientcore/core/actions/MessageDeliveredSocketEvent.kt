/*
 * Deserializes a message-delivered socket event and converts it into a MessageDeliveredEvent
 * conversation event; from and _embedded default to null when the payload omits them.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageDeliveredEvent

import kotlinx.serialization.Serializable

@Serializable
internal data class MessageDeliveredSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String,
) : SocketConversationEvent {

    /**
     * Maps cid to conversationId, builds the sender from _embedded rather than the from string,
     * and keeps only the event id from the state body.
     */
    override fun toConversationEvent(): ConversationEvent = MessageDeliveredEvent(
        id = this.id,
        timestamp = this.timestamp,
        conversationId = this.cid,
        from = From(this._embedded),
        body = EventStateBody(this.body.eventId)
    )
}
