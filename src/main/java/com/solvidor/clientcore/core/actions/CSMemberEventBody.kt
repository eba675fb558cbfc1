/*
 * Serializable member event payload that converts into the domain MemberEvent.Body.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.conversation.Channel
import kotlinx.serialization.Serializable

@Serializable
internal data class CSMemberEventBody(
    val user: GetUser,
    val member_id: String,
    val channel: Channel
) {
    /**
     * Arguments map to Body's constructor by position; member_id passes through unconverted while
     * user and channel are converted.
     */
    internal fun toMemberEventBody() = MemberEvent.Body(
        user.toUser(),
        member_id,
        channel.toChannel()
    )
}
