/*
 * Runnable that hands a captured byte array, together with its Camera1Session$2, to a static
 * method of that class: b for type 0 and a for any other type.
 */
package com.solvidor.webrtc;

public final class b implements Runnable {
    public final byte[] p;
    public final Camera1Session$2 o;
    public final int n;

    public b(Camera1Session$2 session, byte[] data, int type) {
        this.n = type;
        this.o = session;
        this.p = data;
    }

    @Override
    public void run() {
        switch (n) {
            case 0: Camera1Session$2.b(o, p); break;
            default:
                Camera1Session$2.a(o, p); break;
        }
    }
}
