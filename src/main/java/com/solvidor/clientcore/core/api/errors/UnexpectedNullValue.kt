package com.solvidor.clientcore.core.api.errors

/**
 * A result that should have been present was null.
 */
internal class UnexpectedNullValue : InternalError(
    code = "internal:error:unexpected_null_value",
    message = "Unexpected null value"
)
