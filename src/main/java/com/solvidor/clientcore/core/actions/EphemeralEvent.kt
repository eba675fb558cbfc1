/*
 * Deserializes an ephemeral socket event and maps it to the conversation-event model: cid becomes
 * conversationId and the JSON body is passed on as its serialized string.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EphemeralConversationEvent
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class EphemeralEvent(
    override val body: JsonObject,
    override val id: Int? = null,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String,
) : SocketConversationEvent {
    override fun toConversationEvent(): ConversationEvent {
        // The sender is built only from _embedded, which may be null; id, from and type are not
        // carried over.
        return EphemeralConversationEvent(
            timestamp = timestamp,
            conversationId = cid,
            from = From(_embedded),
            body = body.toString(),
        )
    }
}
