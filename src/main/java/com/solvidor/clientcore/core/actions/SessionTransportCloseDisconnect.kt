package com.solvidor.clientcore.core.actions

/**
 * This action indicates a session connect error occurred due to ending client connectivity and
 * disconnecting itself from the backend server(s) in which the client was entertaining a session. The
 * session's websocket transport was closed, hence the session connect failure.
 */
data class SessionTransportCloseDisconnect(
    override val code: String = "session:disconnect:websocket-transport-closed",
    override val message: String = "Session failed because websocket transport has been closed."
) : SessionConnectError(code, message)
