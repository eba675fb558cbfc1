/*
 * A Consumer whose handling of each input is chosen by the int fixed at construction. Selectors 0
 * and 1 take processing-node input packets, 2 and 3 take processing requests, and any other value
 * takes a capture error.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.impl.utils.Threads;
import androidx.core.util.Consumer;

public final class CaptureProcessingConsumer implements Consumer {
    public final int kind;

    public CaptureProcessingConsumer(int i, Object obj) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                ((ProcessingNode.InputPacket) obj).getClass();
                throw null;
            case 1:
                ((ProcessingNode.InputPacket) obj).getClass();
                throw null;
            case 2:
                // The main-thread check runs before the input is cast, unlike the default case,
                // where the cast comes first.
                Threads.checkMainThread();
                ((ProcessingRequest) obj).getClass();
                throw null;
            case 3:
                Threads.checkMainThread();
                ((ProcessingRequest) obj).getClass();
                throw null;
            default:
                TakePictureManager.CaptureError takePictureManager$CaptureError = (TakePictureManager.CaptureError) obj;
                Threads.checkMainThread();
                return;
        }
    }
}
