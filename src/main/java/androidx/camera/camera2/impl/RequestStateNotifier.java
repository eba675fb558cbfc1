/*
 * Packs one request-state callback into a Runnable. run passes the stored metadata to K when mode
 * is 0 and to D when mode is 1. Any other mode, including a negative one, calls C.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

public final class RequestStateNotifier implements Runnable {
    public final int mode;
    public final Request.Listener listener;
    public final RequestMetadata metadata;

    public RequestStateNotifier(Request.Listener listener,
            RequestMetadata requestMetadata, int i) {
        this.mode = i;
        this.listener = listener;
        this.metadata = requestMetadata;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.listener.K(this.metadata);
                return;
            case 1:
                this.listener.D(this.metadata);
                return;
            default:
                this.listener.C(this.metadata);
                return;
        }
    }
}
