// Stand-in for the WebRTC engine repackaged under com.solvidor.webrtc (not served by any registry):
// a plain, device-free replacement with only the members the voice SDK calls. Calls are set up
// (offers and answers are produced, observers are called back) but no media is captured or moved.
package com.solvidor.webrtc;

/** A media track; enabling it only flips a flag here. */
public class MediaStreamTrack {
    private final String id;
    private boolean enabled = true;
    private boolean disposed;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        if (disposed) throw new IllegalStateException("MediaStreamTrack has been disposed.");
        enabled = enable;
        return true;
    }

    public void dispose() {
        disposed = true;
    }
}
