/*
 * Manages audio-only WebRTC peer connections and plugs them into the client core's media layer
 * through the MediaClient interface. Each connection is built by createMedia and wrapped in a
 * Media record. The record is registered in activeConnections under its leg id, and every later
 * command looks it up there. Outbound legs run createOffer and are registered only when the caller
 * hands back a leg id. Inbound legs are registered first, then run processOffer followed by
 * createAnswer. Connections keyed by PeerConnection share a separate map of audio sources, and one
 * stats timer serves all legs.
 */
package com.solvidor.voice.internal

import android.content.Context

import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.clientcore.core.api.errors.CreateAnswerError
import com.solvidor.clientcore.core.api.errors.CreateMediaError
import com.solvidor.clientcore.core.api.errors.CreateOfferError
import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.api.errors.MediaNotFound
import com.solvidor.clientcore.core.api.errors.NoiseSuppressionAlreadyDisabled
import com.solvidor.clientcore.core.api.errors.NoiseSuppressionAlreadyEnabled
import com.solvidor.clientcore.core.api.errors.PeerConnectionNotFound
import com.solvidor.clientcore.core.api.errors.ProcessAnswerError
import com.solvidor.clientcore.core.api.errors.ProcessOfferError
import com.solvidor.clientcore.core.api.errors.TrackNotFound
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.RTCStats
import com.solvidor.voice.utils.MediaUtils
import com.solvidor.voice.utils.Utils
import com.solvidor.webrtc.AudioSource
import com.solvidor.webrtc.Logging
import com.solvidor.webrtc.MediaConstraints
import com.solvidor.webrtc.PeerConnection
import com.solvidor.webrtc.PeerConnectionFactory
import com.solvidor.webrtc.SdpObserver
import com.solvidor.webrtc.SessionDescription

import java.math.BigInteger

@InternalSolvidorAPI
class WebRTCClient(
    ctx: Context,
    logger: LoggerAdapter,
    override var delegate: MediaClientDelegate? = null
) : MediaClient {

    /**
     * Carries the media-client topic on every log line this class writes.
     */
    internal val logger: TopicLoggerAdapter = logger.withTopic(Topic.Media.Client)
    /**
     * Passed to PeerConnectionFactory.initialize so that native WebRTC log output, down to verbose
     * level, goes to the same logger.
     */
    private val webRTCLogger = WebRTCLogger(logger)

    /**
     * One factory is created in init and builds every peer connection, audio source and track.
     */
    private val factory: PeerConnectionFactory
    /**
     * Keyed by leg id. Every command except createMedia looks a connection up here, and an id
     * missing from it gives MediaNotFound, Unknown or a silent success in disableMedia.
     */
    internal val activeConnections: MutableMap<String, Media> = mutableMapOf()
    /**
     * Each audio source is owned by the connection it was made for. It is disposed when that
     * connection is torn down in disableMedia or after a failed outbound offer.
     */
    private val audioSources: MutableMap<PeerConnection, AudioSource> = mutableMapOf()
    /**
     * One timer shared by all legs. When polling stops it is set back to null, and the next
     * enableRtcStatsCollection call creates a new one.
     */
    var rtcStatsTimer: Utils.ActiveTimer? = null

    init {
        // WebRTC requires initialize to run before a PeerConnectionFactory is built, so this call
        // comes first.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(ctx)
                .setNativeLibraryName("solvidor-voice-sdk")
                .setInjectableLogger(webRTCLogger, Logging.Severity.LS_VERBOSE)
                .createInitializationOptions()
        )

        MediaUtils.copyModelAssets(ctx)
        // Built after the model assets are copied.
        factory = PeerConnectionFactory
            .builder()
            .createPeerConnectionFactory()
    }

    ////////////////////////////////////////////////////////////
    // enableMediaOutbound
    ////////////////////////////////////////////////////////////
    override fun enableMediaOutbound(
        closure: (Exception?, String?, (legId: String) -> Unit) -> Unit
    ) {
        // Returns null when the factory cannot create a peer connection.
        val media = createMedia()
        if (media == null) {
            // The leg-id callback is a no-op because nothing was registered yet.
            closure(CreateMediaError(), null) {_ -> }
            return
        }

        logger.d("enableMediaOutbound() media: $media activeConnections: $activeConnections")
        // At this point the media is not yet in activeConnections. Commands by id, such as mute or
        // processAnswer, return MediaNotFound until the caller supplies the leg id.
        createOffer(media.pc, MediaConstraints()) createOfferCallback@{ error, sdpString ->
            logger.d("createOfferCallback() media: $media activeConnections: $activeConnections")
            if (error != null) {
                // No leg id follows a failed offer, so the connection is released here.
                media.pc.dispose()
                audioSources.remove(media.pc)?.dispose()
                closure(error, null) {_ -> }
                return@createOfferCallback
            }
            // The caller gets the offer SDP together with a callback. Invoking that callback with
            // the leg id stores the media under that id, and until it is invoked the connection is
            // tracked only through audioSources.
            closure(error, sdpString) enableMediaOutbound_closure@{ actualRTCId ->
                logger.d("enableMediaOutbound_closure legId: $actualRTCId media: $media activeConnections: $activeConnections")
                media.legId = actualRTCId
                activeConnections[actualRTCId] = media
                logger.d("enableMediaOutbound_closure1 legId: $actualRTCId media: $media activeConnections: $activeConnections")
            }
        }
    }

    /**
     * Reports exactly one outcome through callback. Create and set failures both map to
     * CreateOfferError, and success arrives only after setLocalDescription completes.
     */
    private fun createOffer(
        pc: PeerConnection,
        constraints: MediaConstraints,
        callback: (Exception?, String?) -> Unit
    ) {
        var sdpString: String? = null
        pc.createOffer(object : SdpObserver {
            override fun onCreateFailure(p0: String?) {
                logger.e("createOffer onCreateFailure")
                callback(CreateOfferError(p0), null)
            }

            override fun onCreateSuccess(p0: SessionDescription?) {
                logger.d("createOffer onCreateSuccess")
                if (p0 == null) {
                    logger.e("createOffer SDP null")
                    callback(CreateOfferError("SDP is null"), null)
                    return
                }

                // This observer is reused for setLocalDescription, and the caller gets the SDP
                // once the local description has been applied.
                // The SDP handed to the caller goes through modifiedSDP, while the unmodified
                // description is the one set locally.
                sdpString = MediaUtils.modifiedSDP(p0.description)
                pc.setLocalDescription(this, p0)
            }

            override fun onSetSuccess() {
                logger.d("createOffer onSetSuccess")
                callback(null, sdpString)
            }

            override fun onSetFailure(p0: String?) {
                logger.e("createOffer onSetFailure")
                callback(CreateOfferError(p0), null)
            }

        }, constraints)
    }

    ////////////////////////////////////////////////////////////
    // enableMediaInbound
    ////////////////////////////////////////////////////////////
    override fun enableMediaInbound(
        rtcId: String,
        offerSDP: String,
        closure: (Exception?, String?) -> Unit
    ) {
        val media = createMedia()
        if (media == null) {
            closure(CreateMediaError(), null)
            return
        }
        // Registered before the remote offer is applied, so getMediaConnectionState and
        // disableMedia can find the leg while negotiation is still running.
        media.legId = rtcId
        activeConnections[rtcId] = media

        logger.d("enableMediaInbound() media: $media activeConnections: $activeConnections")
        // The answer is created only after the remote offer is set. Otherwise the peer connection
        // has no offer to answer.
        processOffer(rtcId, media.pc, offerSDP) processOfferCallback@{ error ->
            if (error != null) {
                closure(error, null)
                return@processOfferCallback
            }

            createAnswer(media.pc, MediaConstraints()) { answerError, sdpString ->
                closure(answerError, sdpString)
            }
        }
    }

    /**
     * setRemoteDescription reports only through onSetSuccess and onSetFailure, so only those
     * invoke closure. The create callbacks just log.
     */
    private fun processOffer(id: String, pc: PeerConnection, sdp: String, closure: (MediaClientError?) -> Unit) {
        logger.d("processOffer() activeConnections: $activeConnections")
        val offer = SessionDescription(SessionDescription.Type.OFFER, sdp)
        pc.setRemoteDescription(object: SdpObserver {
            override fun onCreateFailure(p0: String?) {
                logger.e("setRemoteDescription onCreateFailure: $p0")
            }

            override fun onCreateSuccess(p0: SessionDescription?) {
                logger.d("setRemoteDescription onCreateSuccess")
            }

            override fun onSetFailure(p0: String?) {
                logger.e("setRemoteDescription onSetFailure: $p0")
                closure(ProcessOfferError(id, p0))
            }

            override fun onSetSuccess() {
                logger.d("setRemoteDescription onSetSuccess")
                closure(null)
            }
        }, offer)
    }

    /**
     * Mirrors createOffer, but failures map to CreateAnswerError. It must run after the remote
     * offer has been applied.
     */
    private fun createAnswer(
        pc: PeerConnection,
        constraints: MediaConstraints,
        callback: (Exception?, String?) -> Unit
    ) {
        var sdpString: String? = null
        pc.createAnswer(object : SdpObserver {
            override fun onCreateFailure(p0: String?) {
                logger.e("createOffer onCreateFailure")
                callback(CreateAnswerError(p0), null)
            }

            override fun onCreateSuccess(p0: SessionDescription?) {
                logger.d("createAnswer onCreateSuccess")

                if (p0 == null) {
                    logger.e("createAnswer SDP null")
                    callback(CreateAnswerError("SDP is null"), null)
                    return
                }

                // As with the offer, the answer SDP is returned once the local description has
                // been set. The returned text is the modified SDP.
                sdpString = MediaUtils.modifiedSDP(p0.description)
                pc.setLocalDescription(this, p0)
            }

            override fun onSetSuccess() {
                logger.d("createOffer onSetSuccess")
                callback(null, sdpString)
            }

            override fun onSetFailure(p0: String?) {
                logger.e("createOffer onSetFailure")
                callback(CreateAnswerError(p0), null)
            }

        }, constraints)
    }

    /**
     * An id with no registered connection, or a null native state, yields
     * MediaConnectionState.Unknown instead of an error.
     */
    override fun getMediaConnectionState(id: String) = activeConnections[id]
        ?.pc
        ?.connectionState()
        ?.coreConnectionState()
        ?: MediaConnectionState.Unknown

    ////////////////////////////////////////////////////////////
    // Media Commands
    ////////////////////////////////////////////////////////////
    override fun disableMedia(id: String, closure: (MediaClientError?) -> Unit) {
        logger.d("disableMedia() activeConnections: $activeConnections")
        // The entry is removed before any checks. A repeated call, or one for an unknown id,
        // reports success without doing anything.
        val media = activeConnections.remove(id)
        if (media == null) {
            closure(null)
            return
        }

        // The observer's copy of the peer connection is used here. If it is null the entry is
        // already gone, and PeerConnectionNotFound is returned.
        val pc = media.observer.pc
        if (pc == null) {
            closure(PeerConnectionNotFound(id))
            return
        }
        // The connection is closed before its sender tracks and receivers are disposed. The audio
        // source is disposed last, after the track that uses it.
        pc.close()

        pc.transceivers?.forEach { transceiver ->
            transceiver.sender.track()?.dispose()
        }
        pc.receivers?.forEach { receiver ->
            receiver.dispose()
        }
        audioSources.remove(pc)?.dispose()

        closure(null)
    }

    /**
     * Checks run in a fixed order: media, peer connection, audio track, then whether a processor
     * already exists. The first failing check decides the error returned.
     */
    override fun enableNoiseSuppression(id: String, closure: (MediaClientError?) -> Unit) {
        logger.d("enableNoiseSuppression() activeConnections: $activeConnections")
        val media = activeConnections[id]
        if (media == null) {
            closure(MediaNotFound(id))
            return
        }

        val pc = media.observer.pc
        if (pc == null) {
            closure(PeerConnectionNotFound(id))
            return
        }

        val track = media.observer.audioTrack
        if (track == null) {
            closure(TrackNotFound(id))
            return
        }

        if (media.internalAudioProcessor != null) {
            closure(NoiseSuppressionAlreadyEnabled())
            return
        }

        // The processor works on the native handles of the peer connection and the track, and
        // reports through the current delegate.
        val processor = MediaUtils.createAudioProcessorInternal(
            id,
            pc.nativePeerConnection,
            track.nativeAudioTrack,
            logger,
            delegate
        )

        MediaUtils.enableInsertableStream(processor)
        // A non-null internalAudioProcessor is the only marker that suppression is on, and both
        // the enable and the disable methods check it.
        media.internalAudioProcessor = processor

        closure(null)
    }

    override fun disableNoiseSuppression(id: String, closure: (MediaClientError?) -> Unit) {
        logger.d("disableNoiseSuppression() activeConnections: $activeConnections")
        val media = activeConnections[id]
        if (media == null) {
            closure(MediaNotFound(id))
            return
        }

        // A null processor means suppression is off, and disabling again returns
        // NoiseSuppressionAlreadyDisabled.
        val processor = media.internalAudioProcessor
        if (processor == null) {
            closure(NoiseSuppressionAlreadyDisabled())
            return
        }

        // The insertable stream is detached before the reference is cleared, so a later enable
        // builds a fresh processor.
        MediaUtils.disableInsertableStream(processor)
        media.internalAudioProcessor = null
        closure(null)
    }

    /**
     * Applies the remote answer to an outbound leg. The leg must already be registered under id
     * through the leg-id callback from enableMediaOutbound.
     */
    override fun processAnswer(id: String, sdp: String, closure: (MediaClientError?) -> Unit) {
        logger.d("processAnswer() activeConnections: $activeConnections")
        val media = activeConnections[id]
        if (media == null) {
            closure(MediaNotFound(id))
            return
        }
        val answer = SessionDescription(SessionDescription.Type.ANSWER, sdp)
        media.pc.setRemoteDescription(object: SdpObserver {
            override fun onCreateFailure(p0: String?) {
                logger.e("setRemoteDescription onCreateFailure: $p0")
            }

            override fun onCreateSuccess(p0: SessionDescription?) {
                logger.d("setRemoteDescription onCreateSuccess")
            }

            override fun onSetFailure(p0: String?) {
                logger.e("setRemoteDescription onSetFailure: $p0")
                closure(ProcessAnswerError(id, p0))
            }

            override fun onSetSuccess() {
                logger.d("setRemoteDescription onSetSuccess")
                closure(null)
            }
        }, answer)
    }

    override fun mute(id: String, closure: (MediaClientError?) -> Unit) {
        logger.d("mute() activeConnections: $activeConnections")
        val media = activeConnections[id]
        if (media == null) {
            closure(MediaNotFound(id))
            return
        }
        // Tracks are disabled one transceiver at a time. For example, with two transceivers where
        // the second has no sender track, the first stays muted and closure receives TrackNotFound
        // once.
        for (transceiver in media.pc.transceivers) {
            val track = transceiver.sender.track()
            if (track == null) {
                closure(TrackNotFound(id))
                return
            }
            track.setEnabled(false)
        }
        closure(null)
    }

    override fun unmute(id: String, closure: (MediaClientError?) -> Unit) {
        logger.d("unmute() activeConnections: $activeConnections")
        val media = activeConnections[id]
        if (media == null) {
            closure(MediaNotFound(id))
            return
        }
        // Same loop as mute. A missing track stops it part-way, and tracks already handled stay
        // enabled.
        for (transceiver in media.pc.transceivers) {
            val track = transceiver.sender.track()
            if (track == null) {
                closure(TrackNotFound(id))
                return
            }
            track.setEnabled(true)
        }
        closure(null)
    }

    override fun enableRtcStatsCollection(
        id: String,
        interval: Number,
        closure: (MediaClientError?) -> Unit
    ) {
        // The timer is created before the id is checked, so an unknown id still leaves a timer in
        // place.
        if (rtcStatsTimer == null) {
            rtcStatsTimer = Utils.ActiveTimer()
        }

        val media = activeConnections[id]
        if (media == null) {
            closure(MediaNotFound(id))
            return
        }
        // Reports stats while connected, waits while connecting and stops polling otherwise
        rtcStatsTimer?.startTimer({
            // Read on every tick, so polling follows the live state of this one connection.
            val state = media.pc.connectionState()
            when (state) {
                PeerConnection.PeerConnectionState.FAILED,
                PeerConnection.PeerConnectionState.DISCONNECTED,
                PeerConnection.PeerConnectionState.CLOSED,
                null -> {
                    // Stopping also clears the shared field, which ends polling for whichever leg
                    // started the timer.
                    rtcStatsTimer?.stopTimer()
                    rtcStatsTimer = null
                }
                PeerConnection.PeerConnectionState.CONNECTED -> {
                    // getStats is asynchronous, and the delegate is called from its report
                    // callback, not from the timer tick.
                    media.pc.getStats {report ->
                        var packetsSent = 0L
                        var packetsReceived = 0L
                        var packetsLost = 0
                        var remotePacketsLost = 0
                        var localJitter = 0.0
                        var remoteJitter = 0.0
                        var remoteRoundTripTime = 0.0
                        var mediaBytesSent = BigInteger("0")
                        var mediaBytesReceived = BigInteger("0")

                        report.statsMap.forEach { stat ->
                            when (stat.value.type) {
                                "remote-inbound-rtp" -> {
                                    // Remote-inbound entries describe this side's outgoing stream
                                    // as seen by the far end. That is why its loss and jitter feed
                                    // the sent-side fields below.
                                    remotePacketsLost = stat.value.members["packetsLost"] as Int
                                    remoteJitter = stat.value.members["jitter"] as Double
                                    remoteRoundTripTime = stat.value.members["roundTripTime"] as Double
                                }
                                "outbound-rtp" -> {
                                    // Bytes are read as BigInteger and narrowed with toLong when
                                    // the RTCStats is built.
                                    packetsSent = stat.value.members["packetsSent"] as Long
                                    mediaBytesSent = stat.value.members["bytesSent"] as BigInteger
                                }
                                "inbound-rtp" -> {
                                    packetsReceived = stat.value.members["packetsReceived"] as Long
                                    packetsLost = stat.value.members["packetsLost"] as Int
                                    mediaBytesReceived = stat.value.members["bytesReceived"] as BigInteger
                                    localJitter = stat.value.members["jitter"] as Double
                                }
                            }
                        }

                        delegate?.onRtcStats(
                            id,
                            RTCStats(
                                audioRecvPackets = packetsReceived,
                                audioRecvPacketsLost = packetsLost,
                                audioRecvBytes = mediaBytesReceived.toLong(),
                                audioRecvJitter = localJitter,
                                audioSentPackets = packetsSent,
                                audioSentBytes = mediaBytesSent.toLong(),
                                audioSentPacketsLost = remotePacketsLost,
                                audioRtt = remoteRoundTripTime,
                                audioSentJitter = remoteJitter
                            )
                        )
                    }
                }
                // While the connection is new or connecting, the tick does nothing and the next
                // tick checks again.
                PeerConnection.PeerConnectionState.NEW,
                PeerConnection.PeerConnectionState.CONNECTING -> {}
            }

        }, 0, interval.toLong())
        closure(null)
    }

    ////////////////////////////////////////////////////////////
    // Internal functions
    ////////////////////////////////////////////////////////////
    private fun createMedia(): Media? {
        val observer = MediaObserver(logger)

        // No ICE servers are configured, so no STUN or TURN servers are contacted.
        val iceServers = emptyList<PeerConnection.IceServer>()
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers)
        rtcConfig.presumeWritableWhenFullyRelayed = false
        rtcConfig.turnPortPrunePolicy = PeerConnection.PortPrunePolicy.NO_PRUNE
        rtcConfig.iceCandidatePoolSize = 0
        rtcConfig.iceBackupCandidatePairPingInterval = -1
        rtcConfig.iceConnectionReceivingTimeout = 1000
        rtcConfig.audioJitterBufferFastAccelerate = false
        rtcConfig.audioJitterBufferMaxPackets = 50
        rtcConfig.maxIPv6Networks = 5
        rtcConfig.continualGatheringPolicy =
            PeerConnection.ContinualGatheringPolicy.GATHER_ONCE
        rtcConfig.candidateNetworkPolicy =
            PeerConnection.CandidateNetworkPolicy.ALL
        rtcConfig.tcpCandidatePolicy =
            PeerConnection.TcpCandidatePolicy.DISABLED
        rtcConfig.rtcpMuxPolicy =
            PeerConnection.RtcpMuxPolicy.NEGOTIATE
        rtcConfig.bundlePolicy =
            PeerConnection.BundlePolicy.MAXCOMPAT
        // Unified Plan is required by the transceivers API, which mute, unmute and disableMedia
        // iterate.
        rtcConfig.sdpSemantics =
            PeerConnection.SdpSemantics.UNIFIED_PLAN

        // The observer must exist before the connection is created. Its pc and audioTrack fields
        // are therefore filled in afterwards.
        val pc = factory.createPeerConnection(rtcConfig, observer)
            ?: return null

        val media = Media(
            client = this,
            pc = pc,
            observer = observer
        )

        // Gives the observer a back-reference to the record that wraps its connection.
        observer.media = media

        val audioSource = factory.createAudioSource(MediaConstraints())
        // Stored under the peer connection so teardown can find and dispose the source later.
        audioSources[pc] = audioSource
        val audioTrack = factory.createAudioTrack("audio", audioSource)

        observer.pc = pc
        observer.audioTrack = audioTrack

        // Adds the single outgoing audio track that mute, unmute and noise suppression act on.
        pc.addTrack(audioTrack)

        return media
    }
}
