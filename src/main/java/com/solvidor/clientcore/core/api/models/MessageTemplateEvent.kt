/*
 * Models a message event whose body holds a named template with optional parameters plus WhatsApp
 * policy and locale; per-member statuses default to null.
 */
package com.solvidor.clientcore.core.api.models

data class MessageTemplateEvent(
    override val timestamp: String,

    /**
     * Conversation ID where the event was posted.
     */
    override val conversationId: String,

    /**
     * Unique identifier of the event
     */
    override val id: Int,

    /**
     * Properties of the sender
     */
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null,
) : MessageEvent {
    
    /**
     * The deleted value defaults to null when not given.
     */
    data class Body(
        val template: TemplateObject,
        val whatsapp: WhatsappObject,
        override val deleted: String? = null
    ) : MessageEvent.Body
    
    data class TemplateObject @JvmOverloads constructor(
        val name: String,
        val parameters: List<String>? = null
    )
    
    data class WhatsappObject(
        val policy: String,
        val locale: String
    )
}
