/*
 * Looks up a conversation or a user by id or name; each look-up comes as a suspend function and as
 * a callback form with a nullable error and result.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User

interface VGConversationAPI {
    suspend fun getConversation(conversationIdOrName: String): Conversation
    fun getConversation(conversationIdOrName: String, callback: (error: Exception?, conversation: Conversation?) -> Unit)

    suspend fun getUser(userIdOrName: String): User
    fun getUser(userIdOrName: String, callback: (error: Exception?, user: User?) -> Unit)
}
