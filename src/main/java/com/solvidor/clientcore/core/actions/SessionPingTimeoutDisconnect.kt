/*
 * Ping-timeout disconnect reported as a SessionConnectError, with a default code and message that
 * callers may override.
 */
package com.solvidor.clientcore.core.actions

data class SessionPingTimeoutDisconnect(
    override val code: String = "session:disconnect:ping-timeout",
    override val message: String = "Session failed due to a ping timeout expiration.",
) : SessionConnectError(code, message)
