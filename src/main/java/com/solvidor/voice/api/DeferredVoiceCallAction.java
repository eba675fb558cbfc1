package com.solvidor.voice.api;

import kotlin.jvm.functions.Function1;

/**
 * Defers one of nine VGVoiceAPIImpl calls with the string argument and callback. Codes 0 to 7 are
 * matched, and any other code, including negatives, runs the default.
 */
public final class DeferredVoiceCallAction implements Runnable {
    public final VGVoiceAPIImpl o;
    public final String p;
    public final Function1 q;
    public final int n;

    public DeferredVoiceCallAction(VGVoiceAPIImpl api, String argument, Function1 callback, int type) {
        this.n = type;
        this.o = api;
        this.p = argument;
        this.q = callback;
    }

    @Override
    public void run() {
        switch (n) {
            case 0: VGVoiceAPIImpl.c(o, p, q); break;
            case 1: VGVoiceAPIImpl.j(o, p, q); break;
            case 2: VGVoiceAPIImpl.i(o, p, q); break;
            case 3: VGVoiceAPIImpl.m(o, p, q); break;
            case 4: VGVoiceAPIImpl.b(o, p, q); break;
            case 5: VGVoiceAPIImpl.h(o, p, q); break;
            case 6: VGVoiceAPIImpl.a(o, p, q); break;
            case 7: VGVoiceAPIImpl.g(o, p, q); break;
            default:
                VGVoiceAPIImpl.l(o, p, q); break;
        }
    }
}
