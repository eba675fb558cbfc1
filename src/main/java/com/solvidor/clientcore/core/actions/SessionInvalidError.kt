/*
 * Invalid-session error whose default code and message reach SessionConnectError; instances with
 * equal code and message compare equal.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionInvalidError(
    override val code: String = "session:error:invalid-session",
    override val message: String =
        "The request failed due to an invalid session. Please establish a valid session and try again.",
) : SessionConnectError(code, message)
