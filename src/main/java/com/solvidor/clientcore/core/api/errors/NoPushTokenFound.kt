package com.solvidor.clientcore.core.api.errors

/**
 * Device registration was asked for without a token.
 */
internal class NoPushTokenFound : InternalError(
    code = "internal:error:no_push_token_found",
    message = "No push or voip token provided"
)
