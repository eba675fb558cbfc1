/*
 * Groups a peer connection with its client, observer, optional leg id and audio processor value,
 * and converts library connection states into core MediaConnectionState values.
 */
package com.solvidor.voice.internal

import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.webrtc.PeerConnection

class Media(
    internal val client: WebRTCClient,
    val pc: PeerConnection,
    val observer: MediaObserver,
    var legId: String? = null,
    internal var internalAudioProcessor: Long? = null
)

/**
 * One-to-one mapping, for example FAILED becomes Failed; a null state never reaches this function
 * because MediaObserver maps it to Unknown itself.
 */
fun PeerConnection.PeerConnectionState.coreConnectionState(): MediaConnectionState = when (this) {
    PeerConnection.PeerConnectionState.NEW -> MediaConnectionState.New
    PeerConnection.PeerConnectionState.CONNECTING -> MediaConnectionState.Connecting
    PeerConnection.PeerConnectionState.CONNECTED -> MediaConnectionState.Connected
    PeerConnection.PeerConnectionState.DISCONNECTED -> MediaConnectionState.Disconnected
    PeerConnection.PeerConnectionState.FAILED -> MediaConnectionState.Failed
    PeerConnection.PeerConnectionState.CLOSED -> MediaConnectionState.Closed
}
