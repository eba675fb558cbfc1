/*
 * Serializable event reporting that a member left a channel; the reason may be absent and then
 * defaults to null.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import kotlinx.serialization.Serializable

@Serializable
data class MemberLeftBody(
    val member_id: String, val user: GetUser, val channel: Channel, val reason: MemberLeftReason? = null
) : CSEvent
