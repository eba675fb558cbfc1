/*
 * A Runnable that replays one onCaptureProgressed call with a session, request and partial result
 * fixed at construction. Whoever posts the Runnable decides when and where the callback runs. The
 * three values are held as given, so the callback receives the same objects that were captured.
 */
package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;

/**
 * Runnable that forwards onCaptureProgressed with the stored session, request and result. Both
 * kinds make the identical call, so the kind does not change behaviour.
 */
public final class CaptureProgressedReplay implements Runnable {

    public final int kind;
    /**
     * The callback is looked up from the container on each run, so whichever callback the
     * container holds at run time is the one called.
     */
    public final CameraUseCaseAdapter.CaptureCallbackContainer callbackContainer;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final CaptureResult result;

    /**
     * kind is the last parameter here, though it is stored first.
     */
    public CaptureProgressedReplay(CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer, CameraCaptureSession session, CaptureRequest request, CaptureResult result, int kind) {
        this.kind = kind;
        this.callbackContainer = captureCallbackContainer;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callbackContainer.getCaptureCallback().onCaptureProgressed(session, request, result);
                return;
            default:
                callbackContainer.getCaptureCallback().onCaptureProgressed(session, request, result);
                return;
        }
    }
}
