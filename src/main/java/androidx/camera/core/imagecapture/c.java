/*
 * A Runnable whose run calls b when built with the two-argument constructor and a when built with
 * the one-argument one; both methods are empty, so run does nothing.
 */
package androidx.camera.core.imagecapture;

public final class c implements Runnable {
    public final int n;

    public c(CaptureNode$1 captureNode$1) {
        this.n = 1;
    }

    private final void a() {
    }

    private final void b() {
    }

    @Override
    public final void run() {
        int i = this.n;
        if (i == 0) {
            b();
        } else {
            a();
        }
    }

    public c(CaptureNode$1 captureNode$1, int i) {
        this.n = 0;
    }
}
