/*
 * Wraps a SocketClient so each call is logged at info level under the Ws.Client topic and then
 * forwarded with the same arguments. Callbacks from emit and the verify timer pass through
 * unwrapped, while an assigned delegate is wrapped in SocketClientDelegateLogger so incoming
 * socket events are logged too.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate

public class SocketClientLogger(
    public val client: SocketClient,
    logger: LoggerAdapter
) : SocketClient {

    private val logger = logger.withTopic(Topic.Ws.Client)

    override fun connect(
        host: String,
        path: String,
        reconnectionAttempts: Number,
        reconnectionDelay: Number,
        randomizationFactor: Number,
        token: String,
        sessionId: String?,
        query: String
    ) {
        // Token and query are forwarded but left out of the message; sessionId and the
        // reconnection settings are logged.
        logger.i {
            "connect(sessionId: $sessionId, host: $host, path: $path, reconnectionAttempts: $reconnectionAttempts, " +
                "reconnectionDelay: $reconnectionDelay, randomizationFactor: $randomizationFactor)"
        }
        client.connect(
            host, path, reconnectionAttempts, reconnectionDelay, randomizationFactor, token, sessionId, query
        )
    }

    override fun disconnect() {
        logger.i { "disconnect()" }
        client.disconnect()
    }

    override fun emit(type: String, msg: Map<String, Any>?, callback: (err: Exception?, response: String?) -> Unit) {
        // The whole message map is logged; the response callback goes through as given, so replies
        // are not logged here.
        logger.i { "emit(type: $type, msg: $msg)" }
        client.emit(type, msg, callback)
    }

    /**
     * As in MediaClientLogger, reading returns the wrapper installed by the setter, and setting
     * null clears the client's delegate.
     */
    override var delegate: SocketClientDelegate?
        get() = client.delegate
        set(value) {
            logger.i { "delegate: $value" }
            // Wrap the delegate so its callbacks are logged too
            client.delegate = value?.let { v -> SocketClientDelegateLogger(v, logger) }
        }

    override fun setConnectParamsSocketConfig(sessionId: String, token: String) {
        // These three setters log only the method name, keeping the session id and token out of
        // the log.
        logger.i { "setConnectParamsSocketConfig()" }
        client.setConnectParamsSocketConfig(sessionId, token)
    }

    override fun setSocketSessionId(sessionId: String) {
        logger.i { "setSocketSessionId()" }
        client.setSocketSessionId(sessionId)
    }

    override fun setSocketToken(token: String) {
        logger.i { "setSocketToken()" }
        client.setSocketToken(token)
    }

    override fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit) {
        logger.i { "startVerifyResponseTimer(milliseconds: $milliseconds)" }
        client.startVerifyResponseTimer(milliseconds, callback)
    }
}
