/*
 * Serializable CSEvent payload holding the user, member and transferred_from identifiers together
 * with a Channel.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel

import kotlinx.serialization.Serializable

@Serializable
data class RTCTransfer(
    val was_member: String,
    val user_id: String,
    val transferred_from: String,
    val channel: Channel
) : CSEvent
