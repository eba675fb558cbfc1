package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.compat.Api34Compat;

/**
 * Runnable that replays a capture-start callback on the container's callback. Kind 0 goes through
 * Api34Compat.onReadoutStarted; any other kind calls onCaptureStarted directly. Both get the same timestamp and
 * frame number.
 */
public final class a implements Runnable {

    public final int n;
    public final CameraUseCaseAdapter.CaptureCallbackContainer o;
    public final CameraCaptureSession p;
    public final CaptureRequest q;
    public final long r;
    public final long s;

    public a(CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer, CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber, int kind) {
        this.n = kind;
        this.o = captureCallbackContainer;
        this.p = session;
        this.q = request;
        this.r = timestamp;
        this.s = frameNumber;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                Api34Compat.onReadoutStarted(o.getCaptureCallback(), p, q, r, s);
                break;
            default:
                o.getCaptureCallback().onCaptureStarted(p, q, r, s);
                break;
        }
    }
}
