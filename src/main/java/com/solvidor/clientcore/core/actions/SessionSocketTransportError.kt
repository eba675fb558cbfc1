/*
 * Invalid websocket transport error; both defaults are forwarded to the SessionConnectError
 * constructor.
 */
package com.solvidor.clientcore.core.actions

data class SessionSocketTransportError(
    override val code: String = "session:error:websocket-transport-invalid",
    override val message: String = "Session failed due to an invalid websocket transport.",
) : SessionConnectError(code, message)
