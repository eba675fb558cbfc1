/*
 * Internal authorization error; a null message leaves only the bare prefix, with no colon.
 */
package com.solvidor.clientcore.core.api.errors

internal class AuthorizationError(message: String? = null
) : InternalError(code = "internal:auth:authorization_error",
    message = "Authorization Error${message?.let { ": $it" } ?: ""}")
