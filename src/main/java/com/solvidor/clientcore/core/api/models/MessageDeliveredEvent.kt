package com.solvidor.clientcore.core.api.models

/**
 * @param id The id of the event.
 * @param timestamp The date and time that the event was created.
 * @param conversationId The id of the conversation the event belongs to.
 * @param from User details of a member in a conversation.
 * @param body Contains information related to a member who has been given a status.
 */
data class MessageDeliveredEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: EventStateBody,
) : PersistentConversationEvent
