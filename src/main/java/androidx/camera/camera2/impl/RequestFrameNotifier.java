/*
 * Packs one listener callback into a Runnable so it can run later. When run is called, the stored
 * mode picks the callback: mode 0 calls r, and every other value calls Q. Both receive the same
 * metadata, timestamp and frame info captured at construction.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.compat.AndroidFrameInfo;

public final class RequestFrameNotifier implements Runnable {
    public final int mode;
    public final Request.Listener listener;
    public final RequestMetadata metadata;
    public final long timestamp;
    public final AndroidFrameInfo frameInfo;

    public RequestFrameNotifier(Request.Listener listener,
            RequestMetadata requestMetadata, long j, AndroidFrameInfo androidFrameInfo, int i) {
        this.mode = i;
        this.listener = listener;
        this.metadata = requestMetadata;
        this.timestamp = j;
        this.frameInfo = androidFrameInfo;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.listener.r(this.metadata, this.timestamp, this.frameInfo);
                return;
            default:
                this.listener.Q(this.metadata, this.timestamp, this.frameInfo);
                return;
        }
    }
}
