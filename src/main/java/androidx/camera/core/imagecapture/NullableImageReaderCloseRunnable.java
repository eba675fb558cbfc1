/*
 * A Runnable that defers closing a SafeCloseImageReaderProxy until it runs; the selector and proxy
 * are fixed at construction and never change.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.SafeCloseImageReaderProxy;

/**
 * Calls safeClose() on the proxy given at construction; the selector decides whether null is tolerated.
 */
public final class NullableImageReaderCloseRunnable implements Runnable {
    public final int kind;
    public final SafeCloseImageReaderProxy proxy;

    public NullableImageReaderCloseRunnable(SafeCloseImageReaderProxy safeCloseImageReaderProxy, int i) {
        this.kind = i;
        this.proxy = safeCloseImageReaderProxy;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SafeCloseImageReaderProxy safeCloseImageReaderProxy = this.proxy;
        switch (i) {
            case 0:
                // Selector 0 has no null guard, so a null proxy throws NullPointerException here.
                safeCloseImageReaderProxy.safeClose();
                return;
            case 1:
                if (safeCloseImageReaderProxy != null) {
                    safeCloseImageReaderProxy.safeClose();
                    return;
                }
                return;
            // Selector 1 and every value other than 0 behave the same way, and a null proxy makes
            // the call a no-op.
            default:
                if (safeCloseImageReaderProxy != null) {
                    safeCloseImageReaderProxy.safeClose();
                    return;
                }
                return;
        }
    }
}
