package com.solvidor.clientcore.core.middlewares.media

/**
 * The connection state of a call's media, mirroring the peer connection states.
 */
enum class MediaConnectionState {
    New,
    Connecting,
    Connected,
    Disconnected,
    Failed,
    Closed,
    Unknown
}
