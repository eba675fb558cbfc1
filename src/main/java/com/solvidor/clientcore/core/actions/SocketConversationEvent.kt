package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent

/**
 * A socket event that is also a conversation event the app sees.
 */
interface SocketConversationEvent : SocketEvent {
    fun toConversationEvent(): ConversationEvent
}
