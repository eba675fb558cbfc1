package com.solvidor.clientcore.core.api.errors

/**
 * The member is not in the JOINED state.
 */
internal class MemberNotInConversation : InternalError(
    code = "internal:error:member_not_in_conversation",
    message = "Member is not joined to the conversation"
)
