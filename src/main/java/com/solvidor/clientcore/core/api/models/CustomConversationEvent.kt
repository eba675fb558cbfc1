package com.solvidor.clientcore.core.api.models

/**
 * Custom event for the client application to handle.
 *
 * @property id Event ID.
 * @property timestamp Timestamp of the event ID (ISO 8601).
 * @property conversationId Conversation ID.
 * @property from From object of the user who sent the event.
 * @property body The custom event data for the custom event.
 * @property eventType The type of event from the custom event definition.
 */
data class CustomConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: String,
    val eventType: String?,
) : PersistentConversationEvent
