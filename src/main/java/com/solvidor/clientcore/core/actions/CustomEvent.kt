package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.CustomConversationEvent
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * ## CustomEvent
 * A custom event of a conversation.
 * @property body Body of this payload.
 * @property id Serial id of this event.
 * @property cid Conversation id this event belongs to.
 * @property from Sender of this Custom event.
 * @property timestamp Timestamp of this Custom event.
 * @property type Type of this Custom event.
 */
@Serializable
internal data class CustomEvent(
    override val body: JsonObject,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String): SocketConversationEvent {
    override fun toConversationEvent(): ConversationEvent {
        // The body is passed on as its JSON string, and the sender is built from _embedded, which
        // may be null.
        return CustomConversationEvent(id, timestamp, cid, From(_embedded), body.toString(), type)
    }
    companion object {
        fun parse(event: UnknownSocketEvent, decoder: Json): CustomEvent {
            // from and _embedded default to null when absent, but a missing required field makes
            // decoding throw.
            return decoder.decodeFromString<CustomEvent>(event.event)
        }
    }
}
