/*
 * Deserializes a member-joined socket message and converts it into the client's conversation
 * event. The nested MemberJoined body supplies the user, member id and channel. The id, timestamp,
 * cid and optional _embedded block fill the event envelope.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.api.models.MemberJoinedConversationEvent
import kotlinx.serialization.Serializable

@Serializable
data class MemberJoinedEvent(
    override val body: MemberJoined,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val _embedded: Embedded? = null,
    val timestamp: String,
    val application_id: String? = null,
    override val type: String,
) : SocketConversationEvent {
    override fun toConversationEvent(): ConversationEvent {
        // _embedded is passed to From as it is, so a message without that block reaches From as
        // null.
        return MemberJoinedConversationEvent(
            id,
            timestamp,
            cid,
            From(_embedded),
            MemberEvent.Body(
                body.user.toUser(),
                body.member_id,
                body.channel.toChannel()
            )
        )
    }
}
