package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Class representing a conversation invite response.
 *
 * @property id The unique identifier of the conversation.
 */
@Serializable
data class ConversationInvite(val id: String):ApiResponse
