package com.solvidor.clientcore.core.api.models

/**
 * A message event, with the delivery state of each member.
 */
interface MessageEvent : PersistentConversationEvent {
    val memberStatuses: Map<String, EventState>?

    interface Body {
        val deleted: String?
    }
}
