/*
 * Wraps a chat listener so that each conversation event is logged at info level with its
 * parameters, then passed unchanged to the wrapped listener.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ChatClientListener
import com.solvidor.clientcore.core.api.models.ConversationEvent

internal class ChatAPIListenerLogger(
    private val listener: ChatClientListener,
    private val logger: TopicLoggerAdapter
) : ChatClientListener {

    override fun onConversationEvent(event: ConversationEvent) {
        logger.i { "${::onConversationEvent.name}() params: $event" }
        listener.onConversationEvent(event)
    }
}
