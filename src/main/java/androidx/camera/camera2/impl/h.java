package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;

/**
 * Runnable that forwards onCaptureProgressed with the stored session, request and result. Both
 * kinds make the identical call, so the kind does not change behaviour.
 */
public final class h implements Runnable {

    public final int n;
    public final CameraUseCaseAdapter.CaptureCallbackContainer o;
    public final CameraCaptureSession p;
    public final CaptureRequest q;
    public final CaptureResult r;

    public h(CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer, CameraCaptureSession session, CaptureRequest request, CaptureResult result, int kind) {
        this.n = kind;
        this.o = captureCallbackContainer;
        this.p = session;
        this.q = request;
        this.r = result;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                o.getCaptureCallback().onCaptureProgressed(p, q, r);
                return;
            default:
                o.getCaptureCallback().onCaptureProgressed(p, q, r);
                return;
        }
    }
}
