package com.solvidor.clientcore.core.api

/**
 * A service region with its REST and websocket endpoints. The system properties `voice.apiUrl` and
 * `voice.websocketUrl` point the region elsewhere (the tests set them to the voice service stand-in on this machine).
 */
enum class ClientConfigRegion(private val defaultApiUrl: String, private val defaultWebsocketUrl: String) {
    US("https://api-us.voice.example", "wss://ws-us.voice.example");

    val apiUrl: String get() = System.getProperty("voice.apiUrl") ?: defaultApiUrl
    val websocketUrl: String get() = System.getProperty("voice.websocketUrl") ?: defaultWebsocketUrl
}
