/*
 * Receives peer connection callbacks and logs each one, prefixed with the leg id or "Local PC"
 * when no leg id is set. Only connection state changes are forwarded, to the owning client's
 * delegate. The media, pc and audioTrack fields are mutable and start null, so the observer can be
 * created before its Media and attached afterwards. Until media and its legId are set, every event
 * is only logged.
 */
package com.solvidor.voice.internal

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.webrtc.AudioTrack
import com.solvidor.webrtc.CandidatePairChangeEvent
import com.solvidor.webrtc.DataChannel
import com.solvidor.webrtc.IceCandidate
import com.solvidor.webrtc.IceCandidateErrorEvent
import com.solvidor.webrtc.MediaStream
import com.solvidor.webrtc.PeerConnection
import com.solvidor.webrtc.RtpReceiver
import com.solvidor.webrtc.RtpTransceiver

class MediaObserver(
    private val logger: TopicLoggerAdapter,
    var media: Media? = null,
    var pc: PeerConnection? = null,
    var audioTrack: AudioTrack? = null
) : PeerConnection.Observer {

    /**
     * Converts the new state with coreConnectionState, and reports a null state as
     * MediaConnectionState.Unknown rather than dropping it. For example, CONNECTED on leg "a"
     * reaches the delegate as ("a", Connected).
     */
    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
        // The message includes the whole Media object, so its toString output appears in every
        // callback's log line.
        logger.d("${media?.legId ?: "Local PC"} onConnectionChange $newState media: $media")
        // If media, its legId, its client's delegate or the delegate itself is null, the change is
        // only logged and not forwarded.
        media?.legId?.let { legId ->
            media?.client?.delegate?.onConnectionChange(
                legId,
                newState?.coreConnectionState() ?: MediaConnectionState.Unknown
            )
        }
    }

    /**
     * This and the remaining callbacks only log; streams, tracks and signaling changes are not
     * acted on here.
     */
    override fun onAddStream(p0: MediaStream?) {
        logger.d("${media?.legId ?: "Local PC"} onAddStream $p0 media: $media")
    }

    override fun onAddTrack(p0: RtpReceiver?, p1: Array<out MediaStream>?) {
        logger.d("${media?.legId ?: "Local PC"} onAddTrack $p0 $p1 media: $media")
    }

    override fun onDataChannel(p0: DataChannel?) {
        logger.d("${media?.legId ?: "Local PC"} onDataChannel $p0 media: $media")
    }

    /**
     * Gathered candidates are only logged, not passed on to the client or its delegate.
     */
    override fun onIceCandidate(p0: IceCandidate?) {
        logger.d("${media?.legId ?: "Local PC"} onIceCandidate $p0 media: $media")
    }

    override fun onIceCandidateError(event: IceCandidateErrorEvent?) {
        logger.d("${media?.legId ?: "Local PC"} onIceCandidateError $event media: $media")
    }

    override fun onIceCandidatesRemoved(p0: Array<out IceCandidate>?) {
        logger.d("${media?.legId ?: "Local PC"} onIceCandidatesRemoved $p0 media: $media")
    }

    override fun onIceConnectionChange(p0: PeerConnection.IceConnectionState?) {
        logger.d("${media?.legId ?: "Local PC"} onIceConnectionChange $p0 media: $media")
    }

    override fun onIceConnectionReceivingChange(p0: Boolean) {
        logger.d("${media?.legId ?: "Local PC"} onIceConnectionReceivingChange $p0 media: $media")
    }

    override fun onIceGatheringChange(p0: PeerConnection.IceGatheringState?) {
        logger.d("${media?.legId ?: "Local PC"} onIceGatheringChange $p0 media: $media")
    }

    override fun onRemoveStream(p0: MediaStream?) {
        logger.d("${media?.legId ?: "Local PC"} onRemoveStream $p0 media: $media")
    }

    override fun onRemoveTrack(receiver: RtpReceiver?) {
        logger.d("${media?.legId ?: "Local PC"} onRemoveTrack $receiver media: $media")
    }

    override fun onRenegotiationNeeded() {
        logger.d("${media?.legId ?: "Local PC"} onRenegotiationNeeded media: $media")
    }

    override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {
        logger.d("${media?.legId ?: "Local PC"} onSelectedCandidatePairChanged $event media: $media")
    }

    override fun onSignalingChange(p0: PeerConnection.SignalingState?) {
        logger.d("${media?.legId ?: "Local PC"} onSignalingChange $p0 media: $media")
    }

    override fun onStandardizedIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
        logger.d("${media?.legId ?: "Local PC"} onStandardizedIceConnectionChange $newState media: $media")
    }

    override fun onTrack(transceiver: RtpTransceiver?) {
        logger.d("${media?.legId ?: "Local PC"} onTrack $transceiver media: $media")
    }
}
