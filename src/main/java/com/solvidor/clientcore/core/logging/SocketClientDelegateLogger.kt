/*
 * Logs socket client callbacks, then forwards each to the wrapped delegate with the same
 * arguments. SocketClientLogger creates it when a delegate is assigned and passes its
 * Ws.Client-topic logger.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate

internal class SocketClientDelegateLogger(
    private val delegate: SocketClientDelegate,
    private val logger: TopicLoggerAdapter
) : SocketClientDelegate {

    override fun didReceiveNewSocketConnectionStatusEvent(
        type: SocketConnectionStatus,
        reason: SocketConnectionFailedReason?,
        timestamp: Number,
        retryNumber: Int?
    ) {
        // Connection status changes log at debug level with the failure reason and retry number,
        // either of which may be null.
        logger.d {
            "didReceiveNewSocketConnectionStatusEvent(type: $type, reason: $reason, timestamp: $timestamp, " +
                "retryNumber: $retryNumber)"
        }
        delegate.didReceiveNewSocketConnectionStatusEvent(
            type, reason, timestamp, retryNumber
        )
    }

    override fun didReceiveNewSocketEvent(event: UnknownSocketEvent) {
        // Individual socket events log at verbose, the lowest level used here.
        logger.v { "didReceiveNewSocketEvent(event: $event)" }
        delegate.didReceiveNewSocketEvent(event)
    }

}
