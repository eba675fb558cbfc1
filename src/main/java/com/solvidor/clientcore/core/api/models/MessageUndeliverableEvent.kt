package com.solvidor.clientcore.core.api.models

/**
 * A MessageUndeliverableEvent represents a message that could not be delivered.
 *
 * @property id The id of the message.
 * @property timestamp The time of the event.
 * @property conversationId The id of the conversation that contains the message.
 * @property from The user that tried to send the message.
 * @property body The content of the message EventState.
 */
data class MessageUndeliverableEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: EventStateBody
) : PersistentConversationEvent
