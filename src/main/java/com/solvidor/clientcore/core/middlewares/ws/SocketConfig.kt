/*
 * Holds the socket connection settings required by ISocketConfig. Only query and path have no
 * defaults, and query is the only field that can be changed.
 */
package com.solvidor.clientcore.core.middlewares.ws

internal data class SocketConfig(
    override var query: String,
    override val path: String,
    override val forceNew: Boolean = true,
    override val transports: Array<String> = arrayOf("websocket"),
    override val reconnection: Boolean = true,
    override val reconnectionAttempts: Number=5,
    override val reconnectionDelay: Number=5,
    override val randomizationFactor: Number= 0.75
): ISocketConfig
