/*
 * Runnable that forwards a finished capture to a CameraCaptureCallback after converting the
 * request metadata through CameraCallbackMap.c. Kind 0 passes q as a CaptureResultAdapter to b,
 * and any other kind passes it as a CameraCaptureFailure to c.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.adapter.CaptureResultAdapter;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;

public final class f implements Runnable {

    public final int n;
    public final CameraCaptureCallback o;
    public final RequestMetadata p;
    public final Object q;

    public f(CameraCaptureCallback cameraCaptureCallback, CameraCallbackMap callbackMap, RequestMetadata metadata, Object result, int kind) {
        this.n = kind;
        this.o = cameraCaptureCallback;
        this.p = metadata;
        // The type of result must match the kind, because run casts it without checking.
        this.q = result;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                o.b(CameraCallbackMap.c(p), (CaptureResultAdapter) q);
                break;
            default:
                o.c(CameraCallbackMap.c(p), (CameraCaptureFailure) q);
                break;
        }
    }
}
