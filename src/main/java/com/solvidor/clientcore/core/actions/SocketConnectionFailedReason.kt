package com.solvidor.clientcore.core.actions

/**
 * Why the socket went down.
 */
enum class SocketConnectionFailedReason {
    ClientDisconnected,
    ServerDisconnected,
    PingTimeout,
    ClientNetworkError
}
