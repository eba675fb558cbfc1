package com.solvidor.clientcore.core.api.models

/**
 * A conversation event that is stored and so carries its sequence id.
 */
interface PersistentConversationEvent : ConversationEvent {
    val id: Int
}
