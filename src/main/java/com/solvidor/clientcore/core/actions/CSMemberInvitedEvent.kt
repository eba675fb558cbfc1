/*
 * Holds a member-invited event decoded with kotlinx.serialization and maps it into the persistent
 * MemberInvitedConversationEvent model, with the body converted through toMemberEventBody.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberInvitedConversationEvent
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class CSMemberInvitedEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: CSMemberEventBody,
) : CSConversationEvent {

    /**
     * Only id, timestamp, _embedded and body feed the result: the conversation id is the caller's
     * argument rather than the conversation_id field, and the type and from strings are not passed
     * on.
     */
    override fun toConversationEvent(conversationId: String): PersistentConversationEvent = MemberInvitedConversationEvent(
        id,
        timestamp,
        conversationId,
        From(_embedded),
        body.toMemberEventBody()
    )
}
