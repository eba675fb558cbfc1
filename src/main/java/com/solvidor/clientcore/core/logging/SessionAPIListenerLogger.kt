/*
 * Logs each session listener event and then forwards it to the wrapped listener; reconnect events
 * go out at info level and session errors at error level. SessionAPILogger installs it with its
 * session-topic logger.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.api.SessionListener

internal class SessionAPIListenerLogger(
    private val listener: SessionListener,
    private val logger: TopicLoggerAdapter
) : SessionListener {

    override fun onReconnecting() {
        logger.i { "onReconnecting()" }
        listener.onReconnecting()
    }

    override fun onReconnection() {
        logger.i { "onReconnection()" }
        listener.onReconnection()
    }

    override fun onSessionError(reason: SessionErrorReason) {
        logger.e { "onSessionError(reason: $reason)" }
        listener.onSessionError(reason)
    }

}
