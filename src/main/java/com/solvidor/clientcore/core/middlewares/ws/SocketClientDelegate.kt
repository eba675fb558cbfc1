package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.UnknownSocketEvent

/**
 * Receives what the socket client reports: connection status changes and raw incoming events.
 */
interface SocketClientDelegate {
    fun didReceiveNewSocketConnectionStatusEvent(
        type: SocketConnectionStatus,
        reason: SocketConnectionFailedReason?,
        timestamp: Number,
        retryNumber: Int?
    )

    fun didReceiveNewSocketEvent(event: UnknownSocketEvent)
}
