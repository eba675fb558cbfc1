/*
 * Runnable that defers a call on VGConversationAPIImpl, passing along a string argument and a
 * two-argument callback that are both captured at construction. Type 0 selects method b, and every
 * other type selects a.
 */
package com.solvidor.android_core;

import kotlin.jvm.functions.Function2;

public final class c implements Runnable {
    public final VGConversationAPIImpl o;
    public final String p;
    public final Function2 q;
    public final int n;

    public c(VGConversationAPIImpl api, String argument, Function2 callback, int type) {
        this.n = type;
        this.o = api;
        this.p = argument;
        this.q = callback;
    }

    @Override
    public void run() {
        switch (n) {
            case 0: VGConversationAPIImpl.b(o, p, q); break;
            default:
                VGConversationAPIImpl.a(o, p, q); break;
        }
    }
}
