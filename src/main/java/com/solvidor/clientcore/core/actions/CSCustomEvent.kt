/*
 * Deserializes a custom conversation event carrying an arbitrary JSON body and converts it into a
 * CustomConversationEvent, keeping the body as JSON text.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.CustomConversationEvent
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class CSCustomEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: JsonObject,
): CSConversationEvent {
    /**
     * Uses the conversationId argument rather than the nullable conversation_id field, builds the
     * sender from _embedded, and re-serializes body to a JSON string.
     */
    override fun toConversationEvent(conversationId: String) = CustomConversationEvent(
        id = id,
        timestamp = timestamp,
        conversationId = conversationId,
        from = From(_embedded),
        eventType = type,
        body = body.toString()
    )
}
