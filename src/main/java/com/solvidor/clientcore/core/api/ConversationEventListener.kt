package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.ConversationEvent

interface ConversationEventListener {
    // Events are ignored unless an implementation overrides this.
    fun onConversationEvent(event: ConversationEvent) {}
}
