package com.solvidor.clientcore.core.api.models

/**
 * @param timestamp The date and time that the event was created.
 * @param conversationId The id of the conversation the event belongs to.
 * @param id The id of the event.
 * @param from User details of a member in a conversation.
 * @param body File event content.
 * @param memberStatuses A list of members who received the event with their status.
 */
data class MessageFileEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null,
) : MessageEvent {

    /**
     * @param fileUrl The URL to download the file.
     * @param deleted Timestamp when the event has been deleted (only exists if the event is deleted).
     */
    data class Body(
        val fileUrl: String,
        override val deleted: String? = null
    ) : MessageEvent.Body
}
