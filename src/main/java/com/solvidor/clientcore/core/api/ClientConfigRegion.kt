package com.solvidor.clientcore.core.api

/**
 * A service region with its REST and websocket endpoints. The only region is the voice service
 * on this machine's loopback (the stand-in's default port).
 */
enum class ClientConfigRegion(val apiUrl: String, val websocketUrl: String) {
    US("http://127.0.0.1:18095", "ws://127.0.0.1:18095")
}
