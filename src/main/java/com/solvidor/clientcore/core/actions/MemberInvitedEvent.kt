/*
 * Wraps a decoded member-invited socket message and converts it into a
 * MemberInvitedConversationEvent for the client. toConversationEvent passes on the id and
 * timestamp, takes the conversation id from cid, and narrows the body to user, member id and
 * channel.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.api.models.MemberInvitedConversationEvent
import kotlinx.serialization.Serializable

/**
 * These represent the server API objects.
 * They are used for easy Serialization & Deserialization of JSON data.
 */
@Serializable
data class MemberInvitedEvent(
    override val body: MemberInvited,
    override val id: Int,
    override val cid: String,
    val timestamp: String,
    override val from: String? = null,
    val _embedded: Embedded? = null,
    val application_id: String? = null,
    override val type: String
) : SocketConversationEvent {
    /**
     * Media, conversation info, invited_by, sdp and application_id are dropped here. The sender is
     * built from _embedded, not from the from field.
     */
    override fun toConversationEvent(): ConversationEvent = MemberInvitedConversationEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From.invoke(_embedded),
        body = MemberEvent.Body(
            user = body.user.toUser(),
            memberId = body.member_id,
            channel = body.channel.toChannel()
        )
    )
}
