package com.solvidor.clientcore.core.actions

/**
 * Data class representing an error that occurs when a session connection attempt was made,
 * but failed due to an invalid session token.
 *
 * @property code The error code, defaulting to "session:error:invalid-token".
 * @property message The error message.
 *
 * @see SessionConnectError
 */
public data class SessionInvalidTokenError internal constructor(
    override val code: String = "session:error:invalid-token",
    override val message: String = "You provided an invalid token. Please provide a valid token."
) : SessionConnectError(code, message)
