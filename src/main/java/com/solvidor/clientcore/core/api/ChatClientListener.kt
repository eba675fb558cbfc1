/*
 * Callback through which a chat client hands over conversation events.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.ConversationEvent

interface ChatClientListener {
    fun onConversationEvent(event: ConversationEvent)
}
