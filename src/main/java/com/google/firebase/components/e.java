/*
 * Runnable that finishes handing a provider to a lazily filled holder. Variant 0 installs o into
 * the OptionalProvider p once and notifies its pending handler; any other variant adds o to the
 * LazySet p, either queued or resolved at once.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class e implements Runnable {
    public final int n;
    public final Provider p;
    public final Provider o;

    public e(Provider provider, Provider provider2, int variant) {
        this.n = variant;
        this.p = provider;
        this.o = provider2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.n) {
            case 0:
                {
                    OptionalProvider optionalProvider = (OptionalProvider) this.p;
                    Provider provider = this.o;
                    // Comparing b by identity with the sentinel d detects whether a provider is
                    // already installed; a second provide takes the else branch, which reports the
                    // only-once rule.
                    if (optionalProvider.b == OptionalProvider.d) {
                        Deferred.DeferredHandler deferredHandler;
                        synchronized (optionalProvider) {
                            deferredHandler = optionalProvider.a;
                            optionalProvider.a = null;
                            optionalProvider.b = provider;
                        }
                        // The handler is called after the monitor is released, so its code runs
                        // without holding the provider's lock.
                        deferredHandler.d(provider);
                    } else {
                        kotlin.properties.AppThrowHelper.throwIllegalState("provide() can be called only once.");
                    }
                    return;
                }
            default:
                {
                    LazySet lazySet = (LazySet) this.p;
                    Provider provider = this.o;
                    synchronized (lazySet) {
                        // While b is null the provider waits unresolved in a; once b exists, get()
                        // resolves it immediately and its value joins b.
                        if (lazySet.b == null) {
                            lazySet.a.add(provider);
                        } else {
                            lazySet.b.add(provider.get());
                        }
                    }
                    return;
                }
        }
    }
}
