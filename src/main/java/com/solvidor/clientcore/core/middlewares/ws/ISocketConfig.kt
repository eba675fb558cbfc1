package com.solvidor.clientcore.core.middlewares.ws

/**
 * The socket.io connection settings the socket client is opened with.
 */
internal interface ISocketConfig {
    var query: String
    val path: String
    val forceNew: Boolean
    val transports: Array<String>
    val reconnection: Boolean
    val reconnectionAttempts: Number
    val reconnectionDelay: Number
    val randomizationFactor: Number
}
