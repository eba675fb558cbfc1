package androidx.camera.camera2.adapter;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class l implements Runnable {

    public final int n;

    public final SafeCloseImageReaderProxy o;

    public l(SafeCloseImageReaderProxy safeCloseImageReaderProxy, int i) {
        this.n = i;
        this.o = safeCloseImageReaderProxy;
    }

    /**
     * Both cases call safeClose on the proxy. n only tells the instances apart.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.n) {
            case 0:
                this.o.safeClose();
                break;
            default:
                this.o.safeClose();
                break;
        }
    }
}
