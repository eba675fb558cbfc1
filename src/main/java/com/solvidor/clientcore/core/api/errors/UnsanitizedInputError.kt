package com.solvidor.clientcore.core.api.errors

/**
 * A request failed its sanitizing check and was not sent.
 */
internal class UnsanitizedInputError : InternalError(
    code = "internal:error:unsanitized_input",
    message = "Request input contains disallowed characters"
)
