/*
 * Names the three states a socket connection can be in.
 */
package com.solvidor.clientcore.core.actions

enum class SocketConnectionStatus {
    Connected,
    Disconnected,
    Reconnecting
}
