/*
 * Defines the websocket transport: connect opens it with host, path, reconnection settings, token
 * and an optional session id, and emit sends a named message with an optional map, whose callback
 * gets either an error or a response string.
 */
package com.solvidor.clientcore.core.middlewares.ws

/**
 * The websocket transport the socket middlewares drive; events and status changes come back
 * through [delegate].
 */
interface SocketClient {
    var delegate: SocketClientDelegate?

    fun connect(
        host: String,
        path: String,
        reconnectionAttempts: Number,
        reconnectionDelay: Number,
        randomizationFactor: Number,
        token: String,
        sessionId: String?,
        query: String
    )

    fun disconnect()

    fun emit(type: String, msg: Map<String, Any>?, callback: (err: Exception?, response: String?) -> Unit)

    fun setConnectParamsSocketConfig(sessionId: String, token: String)

    fun setSocketSessionId(sessionId: String)

    fun setSocketToken(token: String)

    fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit)
}
