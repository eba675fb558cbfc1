package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Class representing a conversation Join response.
 *
 * @property id The unique identifier of the conversation.
 */
@Serializable
data class ConversationJoin(val id: String):ApiResponse
