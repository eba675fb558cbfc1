/*
 * Deserializes a member-left conversation event and turns it into the persistent
 * MemberLeftConversationEvent that the rest of the client uses.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberLeftConversationEvent
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent

import kotlinx.serialization.Serializable

@Serializable
internal data class CSMemberLeftEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: CSMemberEventBody
): CSConversationEvent {
    /**
     * Takes the conversation from the conversationId argument rather than the conversation_id
     * field, and takes the sender from _embedded rather than the from string; type is not carried
     * over.
     */
    override fun toConversationEvent(conversationId: String): PersistentConversationEvent =
        MemberLeftConversationEvent(
            id = id,
            timestamp = timestamp,
            conversationId = conversationId,
            from = From(_embedded),
            body = body.toMemberEventBody()
        )
}
