// Stand-in for the WebRTC engine repackaged under com.solvidor.webrtc (not served by any registry):
// a plain, device-free replacement with only the members the voice SDK calls. Calls are set up
// (offers and answers are produced, observers are called back) but no media is captured or moved.
package com.solvidor.webrtc;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Creates peer connections, sources and tracks; callbacks run on one signaling thread. */
public class PeerConnectionFactory {
    private static volatile InitializationOptions initialized;

    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "webrtc-signaling");
        t.setDaemon(true);
        return t;
    });
    private int nextTrack;

    private PeerConnectionFactory() {
    }

    /** Must run once before a factory is built; no native library is loaded by the stand-in. */
    public static void initialize(InitializationOptions options) {
        initialized = options;
        log(Logging.Severity.LS_INFO, "PeerConnectionFactory", "initialized (" + options.nativeLibraryName + ")");
    }

    static void log(Logging.Severity severity, String tag, String message) {
        InitializationOptions options = initialized;
        if (options != null && options.loggable != null && severity.ordinal() >= options.loggableSeverity.ordinal()) {
            options.loggable.onLogMessage(message, severity, tag);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        if (rtcConfig == null || observer == null) return null;
        return new PeerConnection(observer, signalingThread);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public synchronized AudioTrack createAudioTrack(String id, AudioSource source) {
        nextTrack++;
        return new AudioTrack(id);
    }

    public static class Builder {
        public PeerConnectionFactory createPeerConnectionFactory() {
            if (initialized == null) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    public static class InitializationOptions {
        final String nativeLibraryName;
        final Loggable loggable;
        final Logging.Severity loggableSeverity;

        private InitializationOptions(String nativeLibraryName, Loggable loggable, Logging.Severity loggableSeverity) {
            this.nativeLibraryName = nativeLibraryName;
            this.loggable = loggable;
            this.loggableSeverity = loggableSeverity;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder();
        }

        public static class Builder {
            private String nativeLibraryName = "jingle_peerconnection_so";
            private Loggable loggable;
            private Logging.Severity loggableSeverity = Logging.Severity.LS_INFO;

            public Builder setNativeLibraryName(String nativeLibraryName) {
                this.nativeLibraryName = nativeLibraryName;
                return this;
            }

            public Builder setInjectableLogger(Loggable loggable, Logging.Severity severity) {
                this.loggable = loggable;
                this.loggableSeverity = severity;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(nativeLibraryName, loggable, loggableSeverity);
            }
        }
    }
}
