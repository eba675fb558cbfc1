/*
 * Each look-up takes an id or a name and reports through a callback whose exception and result
 * arguments are both nullable.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User

/**
 * Look-ups of a conversation and of a user.
 */
interface ConversationAPI {
    fun getConversation(
        conversationIdOrName: String,
        callback: (exception: Exception?, conversation: Conversation?) -> Unit
    )

    fun getUser(userIdOrName: String, callback: (exception: Exception?, user: User?) -> Unit)
}
