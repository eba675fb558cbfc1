/*
 * Runnable that reports a capture event to a CameraCaptureCallback, first converting the stored
 * request metadata through CameraCallbackMap.c. Kind 0 calls the callback's e, and any other kind
 * calls a.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.core.impl.CameraCaptureCallback;

public final class d implements Runnable {

    public final int n;
    public final CameraCaptureCallback o;
    public final RequestMetadata p;

    public d(CameraCaptureCallback cameraCaptureCallback, CameraCallbackMap callbackMap, RequestMetadata metadata, int kind) {
        this.n = kind;
        this.o = cameraCaptureCallback;
        this.p = metadata;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                o.e(CameraCallbackMap.c(p));
                return;
            default:
                o.a(CameraCallbackMap.c(p));
                return;
        }
    }
}
