/*
 * Runnable that calls one of four static SocketClient methods on the stored client when run,
 * chosen by type 0, 1, 2 or any other value.
 */
package com.solvidor.android_core;

public final class b implements Runnable {
    public final SocketClient o;
    public final int n;

    public b(SocketClient client, int type) {
        this.n = type;
        this.o = client;
    }

    @Override
    public void run() {
        switch (n) {
            case 0: SocketClient.f(o); break;
            case 1: SocketClient.h(o); break;
            case 2: SocketClient.d(o); break;
            // Negative types and types above 2 all reach SocketClient.j.
            default:
                SocketClient.j(o); break;
        }
    }
}
