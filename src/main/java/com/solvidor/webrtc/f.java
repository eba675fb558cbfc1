/*
 * Runnable carrying an int value and a target: type 0 passes the value to HardwareVideoEncoder.a,
 * and any other type passes it to SurfaceTextureHelper.f.
 */
package com.solvidor.webrtc;

public final class f implements Runnable {
    public final Object p;
    public final int n;
    public final int o;

    /**
     * The parameters run value, target, type, which is not the order of the fields they fill.
     */
    public f(int value, Object target, int type) {
        this.n = type;
        this.p = target;
        this.o = value;
    }

    @Override
    public void run() {
        switch (n) {
            case 0: HardwareVideoEncoder.a((HardwareVideoEncoder) p, o); break;
            default:
                SurfaceTextureHelper.f((SurfaceTextureHelper) p, o); break;
        }
    }
}
