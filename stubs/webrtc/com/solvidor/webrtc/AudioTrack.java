// Stand-in for the WebRTC engine repackaged under com.solvidor.webrtc (not served by any registry):
// a plain, device-free replacement with only the members the voice SDK calls. Calls are set up
// (offers and answers are produced, observers are called back) but no media is captured or moved.
package com.solvidor.webrtc;

/** An audio track fed by an AudioSource. */
public class AudioTrack extends MediaStreamTrack {
    private static long nextHandle = 1;
    private final long nativeTrack;

    AudioTrack(String id) {
        super(id);
        synchronized (AudioTrack.class) {
            nativeTrack = nextHandle++;
        }
    }

    /** Handle of the track in the engine. */
    public long getNativeAudioTrack() {
        return nativeTrack;
    }
}
