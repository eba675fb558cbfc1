/*
 * Deserializes a socket payload reporting that a member left a conversation and turns it into the
 * app's conversation event model.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.api.models.MemberLeftConversationEvent

import kotlinx.serialization.Serializable

@Serializable
data class MemberLeftEvent(
    override val body: MemberLeftBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val application_id: String? = null,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {
    /**
     * Maps wire fields onto MemberLeftConversationEvent: cid becomes conversationId, the sender is
     * built from _embedded rather than the from string, and the body's user and channel become
     * model types.
     */
    override fun toConversationEvent(): ConversationEvent = MemberLeftConversationEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From.invoke(_embedded),
        body = MemberEvent.Body(
            user = body.user.toUser(),
            memberId = body.member_id,
            channel = body.channel.toChannel(),
        )
    )
}
