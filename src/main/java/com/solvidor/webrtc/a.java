/*
 * VideoSink that forwards each delivered frame to a static method chosen by type. The untyped
 * target is cast to Camera1Session for type 0, to Camera2Session.CaptureSessionCallback for 1, and
 * to VideoSource otherwise.
 */
package com.solvidor.webrtc;

public final class a implements VideoSink {
    public final Object o;
    public final int n;

    public a(int type, Object target) {
        this.n = type;
        this.o = target;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        switch (n) {
            case 0: Camera1Session.a((Camera1Session) o, frame); break;
            case 1: Camera2Session.CaptureSessionCallback.a((Camera2Session.CaptureSessionCallback) o, frame); break;
            // A target whose class does not match its type fails with ClassCastException when the
            // first frame arrives.
            default:
                VideoSource.c((VideoSource) o, frame); break;
        }
    }
}
