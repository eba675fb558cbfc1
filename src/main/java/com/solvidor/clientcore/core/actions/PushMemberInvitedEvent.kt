/*
 * Serializable socket event whose body is a MemberInvited value, tagged with the conversation_id
 * it belongs to.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * cid and from default to null, so decoded payloads may omit them.
 */
@Serializable
data class PushMemberInvitedEvent(
    override val body: MemberInvited,
    override val id: Int,
    override val cid: String? = null,
    override val from: String? = null,
    val conversation_id: String,
    override val type: String
) : SocketEvent
