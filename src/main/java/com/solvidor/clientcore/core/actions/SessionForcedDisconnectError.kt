/*
 * Error for a server-forced session disconnect, forwarding its default code and message to
 * SessionConnectError.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionForcedDisconnectError(
    override val code: String = "session:error:server-forced-disconnect",
    override val message: String = "Session was forcefully disconnected.",
) : SessionConnectError(code, message)
