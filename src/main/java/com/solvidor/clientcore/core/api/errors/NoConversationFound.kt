package com.solvidor.clientcore.core.api.errors

/**
 * The call's conversation could not be found.
 */
internal class NoConversationFound : InternalError(
    code = "internal:error:no_conversation_found",
    message = "No conversation found for the call"
)
