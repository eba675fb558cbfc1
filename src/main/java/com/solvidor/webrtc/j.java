/*
 * Runnable that runs one of four static SurfaceTextureHelper methods on the stored helper: a, c, g
 * or d for type 0, 1, 2 or any other value.
 */
package com.solvidor.webrtc;

public final class j implements Runnable {
    public final SurfaceTextureHelper o;
    public final int n;

    public j(SurfaceTextureHelper helper, int type) {
        this.n = type;
        this.o = helper;
    }

    @Override
    public void run() {
        switch (n) {
            case 0: SurfaceTextureHelper.a(o); break;
            case 1: SurfaceTextureHelper.c(o); break;
            case 2: SurfaceTextureHelper.g(o); break;
            default:
                SurfaceTextureHelper.d(o); break;
        }
    }
}
