/*
 * Models a message event whose body holds custom data as a plain string; memberStatuses defaults
 * to null.
 */
package com.solvidor.clientcore.core.api.models

data class MessageCustomEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null
) : MessageEvent {
    /**
     * Satisfies MessageEvent.Body through the deleted override, null unless given.
     */
    data class Body(
        val customData: String,
        override val deleted: String? = null
    ) : MessageEvent.Body
}
