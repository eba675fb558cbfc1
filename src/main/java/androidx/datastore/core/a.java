/*
 * Undoes one of two registrations when disposed, chosen by the kind given to the constructor. Kind
 * 0 detaches a callback from the multicast file observer kept for a path. Any other kind removes a
 * runnable from a handler context. The target and callback fields hold objects whose types depend
 * on the kind, and they are cast only inside dispose.
 */
package androidx.datastore.core;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class a implements DisposableHandle {
    public final int n;
    public final Object o;
    public final Object p;

    public a(Object target, int kind, Object callback) {
        this.n = kind;
        this.o = target;
        this.p = callback;
    }

    @Override
    public final void dispose() {
        // Kind 0 expects o to be a String path and p a Function1, while every other kind expects a
        // HandlerContext and a Runnable; a mismatch throws ClassCastException.
        switch (this.n) {
            case 0: {
                // Unregisters the callback and stops the shared observer once no callbacks remain.
                String path = (String) this.o;
                Function1 callback2 = (Function1) this.p;
                // Holding the shared lock makes the lookup, the removal and stopWatching one step
                // with respect to other code synchronized on the same lock.
                synchronized (MulticastFileObserver.b) {
                    LinkedHashMap map = MulticastFileObserver.c;
                    MulticastFileObserver multicastFileObserver = (MulticastFileObserver) map.get(path);
                    // If no observer is mapped to the path, dispose does nothing, so calling it
                    // again is harmless.
                    if (multicastFileObserver != null) {
                        multicastFileObserver.a.remove(callback2);
                        if (multicastFileObserver.a.isEmpty()) {
                            map.remove(path);
                            multicastFileObserver.stopWatching();
                        }
                    }
                }
                break;
            }
            default: {
                // Drops the pending runnable from the handler.
                HandlerContext handlerContext = (HandlerContext) this.o;
                Runnable runnable = (Runnable) this.p;
                handlerContext.p.removeCallbacks(runnable);
                break;
            }
        }
    }
}
