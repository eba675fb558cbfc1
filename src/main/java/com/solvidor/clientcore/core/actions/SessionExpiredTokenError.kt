/*
 * Expired-token session error whose default code and message go to the SessionConnectError
 * constructor.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionExpiredTokenError(
    override val code: String = "session:error:expired-token",
    override val message: String = "You provided an expired token. Please provide a valid token.",
) : SessionConnectError(code, message)
