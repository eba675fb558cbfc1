/*
 * SessionConnectError for timeouts; its default code and message are passed on to the parent
 * constructor.
 */
package com.solvidor.clientcore.core.actions

data class SessionTimeoutError(
    override val code: String = "session:error:timeout",
    override val message: String = "Session failed due to a timeout expiration."
) : SessionConnectError(code, message)
