/*
 * A Runnable that closes the wrapped SafeCloseImageReaderProxy through safeClose when it runs, so
 * closing can be handed to an executor or handler and happen later.
 */
package androidx.camera.camera2.adapter;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class ImageReaderSafeCloseRunnable implements Runnable {

    public final int kind;

    public final SafeCloseImageReaderProxy proxy;

    /**
     * The proxy comes first and kind second, the reverse of the field order.
     */
    public ImageReaderSafeCloseRunnable(SafeCloseImageReaderProxy safeCloseImageReaderProxy, int i) {
        this.kind = i;
        this.proxy = safeCloseImageReaderProxy;
    }

    /**
     * Both cases call safeClose on the proxy. kind only tells the instances apart.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.proxy.safeClose();
                break;
            default:
                this.proxy.safeClose();
                break;
        }
    }
}
