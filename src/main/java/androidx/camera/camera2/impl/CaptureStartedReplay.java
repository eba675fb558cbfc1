/*
 * Packages one capture-start event so it can be delivered later as a Runnable. The constructor
 * stores every argument in final fields, and run fetches the callback from the container only when
 * it executes, not at construction.
 */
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
public final class CaptureStartedReplay implements Runnable {

    public final int kind;
    public final CameraUseCaseAdapter.CaptureCallbackContainer callbackContainer;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final long timestamp;
    public final long frameNumber;

    public CaptureStartedReplay(CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer, CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber, int kind) {
        this.kind = kind;
        this.callbackContainer = captureCallbackContainer;
        this.session = session;
        this.request = request;
        this.timestamp = timestamp;
        this.frameNumber = frameNumber;
    }

    @Override
    public final void run() {
        // Only a kind of exactly 0 takes the readout route; values such as 1, 2 or -1 all reach
        // the default branch.
        switch (kind) {
            case 0:
                // A null container throws NullPointerException here or in the default branch, and
                // only when run executes.
                Api34Compat.onReadoutStarted(callbackContainer.getCaptureCallback(), session, request, timestamp, frameNumber);
                break;
            default:
                callbackContainer.getCaptureCallback().onCaptureStarted(session, request, timestamp, frameNumber);
                break;
        }
    }
}
