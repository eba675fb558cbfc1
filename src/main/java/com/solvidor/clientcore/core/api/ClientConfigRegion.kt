package com.solvidor.clientcore.core.api

/**
 * A service region with its REST and websocket endpoints. A client points elsewhere (e.g. at a voice
 * service on this machine) through VGClientConfig's apiUrl and websocketUrl settings.
 */
enum class ClientConfigRegion(val apiUrl: String, val websocketUrl: String) {
    US("https://api-us.voice.example", "wss://ws-us.voice.example")
}
