package com.solvidor.clientcore.core.api.models

/**
 * Ephemeral event for the client application to handle.
 *
 * @property timestamp Timestamp of the event ID (ISO 8601).
 * @property conversationId Conversation ID.
 * @property from From object of the user who sent the event.
 * @property body The custom event data for the custom event.
 */
data class EphemeralConversationEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: String
) : ConversationEvent
