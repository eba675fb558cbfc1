/*
 * Internal-failure session error whose default code and message are forwarded to
 * SessionConnectError on construction.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionFailedInternalError(
    override val code: String = "session:error:internal-failure",
    override val message: String =
        "An internal error occurred with the session. Please try again shortly.",
) : SessionConnectError(code, message)
