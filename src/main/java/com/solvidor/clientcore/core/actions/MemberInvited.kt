/*
 * Serializable payload of a member invitation: the conversation, member id, user, media and
 * channel.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import com.solvidor.clientcore.core.conversation.ConversationInfo
import com.solvidor.clientcore.core.conversation.InvitedUserMedia
import kotlinx.serialization.Serializable

/**
 * Because invited_by and sdp default to null, JSON that lacks them still decodes.
 */
@Serializable
data class MemberInvited(
    val conversation: ConversationInfo,
    val member_id: String,
    val user: GetUser,
    val media: InvitedUserMedia,
    val channel: Channel,
    val invited_by: String? = null,
    val sdp: String? = null
) : CSEvent
