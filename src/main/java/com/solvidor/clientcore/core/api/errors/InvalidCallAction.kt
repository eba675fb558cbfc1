package com.solvidor.clientcore.core.api.errors

/**
 * The call is in a state that does not allow the action.
 */
internal class InvalidCallAction : InternalError(
    code = "internal:error:invalid_call_action",
    message = "The action is not valid in the call's current state"
)
