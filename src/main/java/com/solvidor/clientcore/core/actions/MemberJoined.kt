/*
 * Serializable payload of a member joining: the member id, the joining user and the channel.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import kotlinx.serialization.Serializable

@Serializable
data class MemberJoined(
    val member_id: String,
    val user: GetUser,
    val channel: Channel,
) : CSEvent
