// Stand-in for the WebRTC engine repackaged under com.solvidor.webrtc (not served by any registry):
// a plain, device-free replacement with only the members the voice SDK calls. Calls are set up
// (offers and answers are produced, observers are called back) but no media is captured or moved.
package com.solvidor.webrtc;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One call's connection. Offers and answers follow the signaling state machine (stable, have local
 * offer, have remote offer); once both sides are applied the connection reports CONNECTED.
 */
public class PeerConnection {
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }
    public enum PortPrunePolicy { NO_PRUNE, PRUNE_BASED_ON_PRIORITY, KEEP_FIRST_READY }
    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }
    public enum CandidateNetworkPolicy { ALL, LOW_COST }
    public enum TcpCandidatePolicy { ENABLED, DISABLED }
    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }
    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }
    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public static class IceServer {
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public boolean presumeWritableWhenFullyRelayed;
        public PortPrunePolicy turnPortPrunePolicy = PortPrunePolicy.NO_PRUNE;
        public int iceCandidatePoolSize;
        public int iceBackupCandidatePairPingInterval = -1;
        public int iceConnectionReceivingTimeout = -1;
        public boolean audioJitterBufferFastAccelerate;
        public int audioJitterBufferMaxPackets = 50;
        public int maxIPv6Networks = 5;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public CandidateNetworkPolicy candidateNetworkPolicy = CandidateNetworkPolicy.ALL;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);
        void onIceConnectionChange(IceConnectionState newState);
        default void onStandardizedIceConnectionChange(IceConnectionState newState) {}
        default void onConnectionChange(PeerConnectionState newState) {}
        void onIceConnectionReceivingChange(boolean receiving);
        void onIceGatheringChange(IceGatheringState newState);
        void onIceCandidate(IceCandidate candidate);
        default void onIceCandidateError(IceCandidateErrorEvent event) {}
        void onIceCandidatesRemoved(IceCandidate[] candidates);
        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {}
        void onAddStream(MediaStream stream);
        void onRemoveStream(MediaStream stream);
        void onDataChannel(DataChannel dataChannel);
        void onRenegotiationNeeded();
        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}
        default void onRemoveTrack(RtpReceiver receiver) {}
        default void onTrack(RtpTransceiver transceiver) {}
    }

    private static final AtomicLong HANDLES = new AtomicLong(1);

    private final Observer observer;
    private final ExecutorService signaling;
    private final long nativePeerConnection = HANDLES.getAndIncrement();
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private SignalingState signalingState = SignalingState.STABLE;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;

    PeerConnection(Observer observer, ExecutorService signaling) {
        this.observer = observer;
        this.signaling = signaling;
    }

    /** Handle of the connection in the engine. */
    public long getNativePeerConnection() {
        return nativePeerConnection;
    }

    public synchronized RtpSender addTrack(MediaStreamTrack track) {
        RtpSender sender = new RtpSender(track);
        RtpReceiver receiver = new RtpReceiver(new AudioTrack("remote-" + track.id()));
        transceivers.add(new RtpTransceiver(sender, receiver));
        return sender;
    }

    public synchronized List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    public synchronized List<RtpReceiver> getReceivers() {
        List<RtpReceiver> receivers = new ArrayList<>();
        for (RtpTransceiver t : transceivers) receivers.add(t.getReceiver());
        return receivers;
    }

    public synchronized PeerConnectionState connectionState() {
        return connectionState;
    }

    public synchronized SignalingState signalingState() {
        return signalingState;
    }

    /**
     * The constraints argument is ignored here, as in createAnswer, where the engine would apply
     * them to the description it builds.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling.execute(() -> {
            synchronized (this) {
                if (signalingState == SignalingState.CLOSED) {
                    sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                    return;
                }
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, buildSdp("actpass")));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling.execute(() -> {
            synchronized (this) {
                if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                    sdpObserver.onCreateFailure("CreateAnswer called without a remote offer (state " + signalingState + ").");
                    return;
                }
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, buildSdp("active")));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        // Setting a local description starts no candidate gathering here, so onIceGatheringChange
        // and onIceCandidate never fire; the engine gathers candidates from this point and reports
        // them.
        signaling.execute(() -> apply(sdpObserver, sdp, true));
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signaling.execute(() -> apply(sdpObserver, sdp, false));
    }

    private void apply(SdpObserver sdpObserver, SessionDescription sdp, boolean local) {
        SignalingState next;
        synchronized (this) {
            // Only the leading v=0 is checked here; the engine parses the whole description and
            // rejects malformed lines that pass this check.
            if (sdp == null || sdp.description == null || !sdp.description.startsWith("v=0")) {
                sdpObserver.onSetFailure("Failed to parse SessionDescription.");
                return;
            }
            next = nextState(sdp.type, local);
            if (next == null) {
                sdpObserver.onSetFailure("Called in wrong state: " + signalingState + " for " + (local ? "local " : "remote ") + sdp.type);
                return;
            }
            signalingState = next;
            if (local) localDescription = sdp; else remoteDescription = sdp;
        }
        observer.onSignalingChange(next);
        sdpObserver.onSetSuccess();
        boolean connect;
        synchronized (this) {
            connect = next == SignalingState.STABLE && localDescription != null && remoteDescription != null
                && connectionState == PeerConnectionState.NEW;
        }
        if (connect) connect();
    }

    private SignalingState nextState(SessionDescription.Type type, boolean local) {
        switch (type) {
            case OFFER:
                if (signalingState == SignalingState.STABLE) return local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
                return null;
            case ANSWER:
                if (local && signalingState == SignalingState.HAVE_REMOTE_OFFER) return SignalingState.STABLE;
                if (!local && signalingState == SignalingState.HAVE_LOCAL_OFFER) return SignalingState.STABLE;
                return null;
            // Any type other than OFFER or ANSWER fails here, while the engine also accepts
            // provisional answers and rollback.
            default:
                return null;
        }
    }

    /** Both descriptions are in: ICE "completes" at once, as there is no network path to check. */
    private void connect() {
        setConnection(PeerConnectionState.CONNECTING, IceConnectionState.CHECKING);
        for (RtpTransceiver t : getTransceivers()) {
            observer.onTrack(t);
        }
        setConnection(PeerConnectionState.CONNECTED, IceConnectionState.CONNECTED);
    }

    private void setConnection(PeerConnectionState state, IceConnectionState ice) {
        synchronized (this) {
            if (connectionState == PeerConnectionState.CLOSED) return;
            connectionState = state;
        }
        PeerConnectionFactory.log(Logging.Severity.LS_INFO, "PeerConnection", "connection state " + state);
        observer.onIceConnectionChange(ice);
        observer.onStandardizedIceConnectionChange(ice);
        observer.onConnectionChange(state);
    }

    /** Reports zero counters for each transceiver: the stand-in sends and receives no packets. */
    public void getStats(RTCStatsCollectorCallback callback) {
        signaling.execute(() -> {
            Map<String, RTCStats> stats = new LinkedHashMap<>();
            int i = 0;
            for (RtpTransceiver t : getTransceivers()) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("packetsSent", 0L);
                out.put("bytesSent", BigInteger.ZERO);
                stats.put("OT" + i, new RTCStats("outbound-rtp", Collections.unmodifiableMap(out)));
                Map<String, Object> in = new LinkedHashMap<>();
                in.put("packetsReceived", 0L);
                in.put("packetsLost", 0);
                in.put("bytesReceived", BigInteger.ZERO);
                in.put("jitter", 0.0);
                stats.put("IT" + i, new RTCStats("inbound-rtp", Collections.unmodifiableMap(in)));
                i++;
            }
            callback.onStatsDelivered(new RTCStatsReport(stats));
        });
    }

    public void close() {
        // No observer callback is made on close here, whereas the engine reports the closed
        // signaling state to its observer.
        synchronized (this) {
            signalingState = SignalingState.CLOSED;
            connectionState = PeerConnectionState.CLOSED;
        }
    }

    /** Closes the connection and disposes its tracks, as the engine does before freeing it. */
    public void dispose() {
        close();
        for (RtpTransceiver t : getTransceivers()) {
            t.getSender().track().dispose();
            t.getReceiver().dispose();
        }
        synchronized (this) {
            transceivers.clear();
        }
    }

    private synchronized String buildSdp(String setup) {
        StringBuilder sdp = new StringBuilder();
        // The description carries no ICE credentials, fingerprint or candidates, which the engine
        // puts into the descriptions it builds.
        sdp.append("v=0\r\n")
            .append("o=- ").append(nativePeerConnection).append(" 2 IN IP4 127.0.0.1\r\n")
            .append("s=-\r\n")
            .append("t=0 0\r\n");
        int mid = 0;
        for (RtpTransceiver t : transceivers) {
            sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n")
                .append("c=IN IP4 0.0.0.0\r\n")
                .append("a=mid:").append(mid++).append("\r\n")
                .append("a=setup:").append(setup).append("\r\n")
                .append("a=sendrecv\r\n")
                .append("a=msid:- ").append(t.getSender().track().id()).append("\r\n")
                .append("a=rtpmap:111 opus/48000/2\r\n");
        }
        return sdp.toString();
    }
}
