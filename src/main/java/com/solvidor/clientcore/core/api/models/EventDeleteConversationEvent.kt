package com.solvidor.clientcore.core.api.models

/**
 * Event delete event object.
 *
 * @property id Event ID.
 * @property timestamp Timestamp of the event ID (ISO 8601).
 * @property conversationId Conversation ID.
 * @property from The embedded information of the user who sent the event.
 * @property body The event delete event data for the event delete event.
 */
data class EventDeleteConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: EventStateBody
) : PersistentConversationEvent
