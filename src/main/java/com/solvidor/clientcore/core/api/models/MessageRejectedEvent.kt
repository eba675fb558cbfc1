package com.solvidor.clientcore.core.api.models

/**
 * Event for message rejected status, shaped like the seen and submitted events.
 */
data class MessageRejectedEvent(
    /**
     * Unique identifier of the event
     */
    override val id: Int,

    /**
     * Event creation time
     */
    override val timestamp: String,

    /**
     * Conversation ID where the event was posted.
     */
    override val conversationId: String,

    /**
     * Properties of the sender
     */
    override val from: From,
    val body: EventStateBody
) : PersistentConversationEvent
