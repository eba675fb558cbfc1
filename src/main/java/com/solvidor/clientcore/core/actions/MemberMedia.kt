/*
 * Serializable CSEvent whose only payload is the Channel of a member's media.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel

import kotlinx.serialization.Serializable

@Suppress("PropertyName")
@Serializable
data class MemberMedia(val channel: Channel) : CSEvent
