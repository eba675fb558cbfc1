package com.solvidor.clientcore.core.api.errors

/**
 * The call id names no call in the local state.
 */
internal class NoCallFound : InternalError(
    code = "internal:error:no_call_found",
    message = "No call found for the given call id"
)
