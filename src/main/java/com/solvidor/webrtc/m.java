/*
 * Runnable pairing an untyped target with an untyped argument and dispatching on type to one of
 * seven static calls on TextureBufferImpl, EglRenderer, VideoFileRenderer or VideoSource. Both
 * objects are cast only when run, so each type must be paired with the matching classes.
 */
package com.solvidor.webrtc;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public final class m implements Runnable {
    public final Object p;
    public final Object o;
    public final int n;

    /**
     * The parameters run target, type, argument. For example, type 4 expects a VideoFileRenderer
     * target and a CountDownLatch argument.
     */
    public m(Object target, int type, Object argument) {
        this.n = type;
        this.o = target;
        this.p = argument;
    }

    @Override
    public void run() {
        switch (n) {
            case 0: TextureBufferImpl.a((TextureBufferImpl) o, (TextureBufferImpl.RefCountMonitor) p); break;
            case 1: EglRenderer.c((EglRenderer) o, (Runnable) p); break;
            case 2: EglRenderer.a((EglRenderer) o, (CountDownLatch) p); break;
            case 3: EglRenderer.h((EglRenderer) o, (Looper) p); break;
            case 4: VideoFileRenderer.a((VideoFileRenderer) o, (CountDownLatch) p); break;
            case 5: VideoFileRenderer.d((VideoFileRenderer) o, (VideoFrame) p); break;
            // Any type outside 0 to 5 treats the pair as a VideoSource and a VideoFrame.
            default:
                VideoSource.b((VideoSource) o, (VideoFrame) p); break;
        }
    }
}
