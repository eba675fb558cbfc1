/*
 * Adapts a socket.io Emitter listener to one of five static SocketClient methods, picked by the
 * type given at construction, and passes the client and the event arguments through unchanged.
 */
package com.solvidor.android_core;

import io.socket.emitter.Emitter;

public final class a implements Emitter.Listener {
    public final SocketClient b;
    public final int a;

    public a(SocketClient client, int type) {
        this.a = type;
        this.b = client;
    }

    @Override
    public void call(Object... args) {
        switch (a) {
            case 0: SocketClient.i(b, args); break;
            case 1: SocketClient.b(b, args); break;
            case 2: SocketClient.k(b, args); break;
            case 3: SocketClient.g(b, args); break;
            // Any type other than 0 to 3 routes to SocketClient.e.
            default:
                SocketClient.e(b, args); break;
        }
    }
}
