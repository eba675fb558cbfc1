/*
 * Runnable that defers passing one ByteBuffer to JavaI420Buffer.a for type 0, or to YuvConverter.a
 * for any other type.
 */
package com.solvidor.webrtc;

import java.nio.ByteBuffer;

public final class g implements Runnable {
    public final ByteBuffer o;
    public final int n;

    public g(int type, ByteBuffer buffer) {
        this.n = type;
        this.o = buffer;
    }

    @Override
    public void run() {
        switch (n) {
            case 0: JavaI420Buffer.a(o); break;
            default:
                YuvConverter.a(o); break;
        }
    }
}
