package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Response object from creating a conversation via API.
 *
 * This class provides a structured representation of the conversation create api response.
 *
 * @property id The unique identifier of the conversation.
 * @property name The name of the conversation.
 * @property state The state of the conversation.
 * @property display_name The display name of the conversation.
 */
@Serializable
internal data class ConversationCreate (
    val id: String,
    val name: String,
    val state: String,
    val display_name: String? = null
):ApiResponse{}
