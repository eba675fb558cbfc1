/*
 * Runnable whose single untyped target is cast according to type. Type 0 calls EglRenderer.b, 1
 * releases an I420 buffer, 2 counts down a latch, and any other type calls VideoFileRenderer.c.
 */
package com.solvidor.webrtc;

import java.util.concurrent.CountDownLatch;

public final class d implements Runnable {
    public final Object o;
    public final int n;

    public d(int type, Object target) {
        this.n = type;
        this.o = target;
    }

    @Override
    public void run() {
        switch (n) {
            case 0: EglRenderer.b((EglRenderer) o); break;
            // The release happens when the task runs, not when it is built.
            case 1: ((VideoFrame.I420Buffer) o).release(); break;
            case 2: ((CountDownLatch) o).countDown(); break;
            default:
                VideoFileRenderer.c((VideoFileRenderer) o); break;
        }
    }
}
