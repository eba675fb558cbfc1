/*
 * Decorates a ConversationAPI: each lookup logs its name and argument at info level under
 * Api.Conversation, then forwards to the wrapped api with a callback from callbackLogger2 that
 * carries the method's name.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ConversationAPI
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User

class ConversationAPILogger(
    private val api: ConversationAPI,
    logger: LoggerAdapter
) : ConversationAPI {

    private val logger = logger.withTopic(Topic.Api.Conversation)

    override fun getConversation(
        conversationIdOrName: String,
        callback: (exception: Exception?, conversation: Conversation?) -> Unit
    ) {
        logger.i { "${::getConversation.name}() params: $conversationIdOrName" }
        // The id-or-name string is logged and forwarded as given; this wrapper does not decide
        // which of the two it is.
        api.getConversation(
            conversationIdOrName,
            callbackLogger2(callback, logger, ::getConversation.name)
        )
    }

    override fun getUser(
        userIdOrName: String,
        callback: (exception: Exception?, user: User?) -> Unit
    ) {
        logger.i { "${::getUser.name}() params: $userIdOrName" }
        api.getUser(userIdOrName, callbackLogger2(callback, logger, ::getUser.name))
    }
}
