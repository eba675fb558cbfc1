/*
 * Common contract for decoded conversation events, each able to turn into a persistent event for a
 * given conversation id.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PersistentConversationEvent

import kotlinx.serialization.Serializable

/**
 * Decoding goes through CSConversationEventsSerializer, which picks the concrete class from the
 * JSON type field.
 */
@Serializable(CSConversationEventsSerializer::class)
sealed interface CSConversationEvent {
    val id: Int
    val timestamp: String
    val from: String?
    val type: String
    val _embedded: Embedded?
    var conversation_id: String?

    fun toConversationEvent(conversationId: String): PersistentConversationEvent
}
