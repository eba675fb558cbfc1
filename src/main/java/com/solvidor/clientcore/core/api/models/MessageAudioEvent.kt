/*
 * Models a message event carrying audio; shared event fields override MessageEvent, and
 * memberStatuses defaults to null.
 */
package com.solvidor.clientcore.core.api.models

data class MessageAudioEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null
) : MessageEvent {
    /**
     * Pairs the audio URL with the deleted field required by MessageEvent.Body.
     */
    data class Body(
        val audioUrl: String,
        override val deleted: String? = null
    ) : MessageEvent.Body
}
