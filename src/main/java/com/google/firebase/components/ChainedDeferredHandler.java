/*
 * Combines two deferred handlers into one that passes the same provider to both, first then
 * second.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class ChainedDeferredHandler implements Deferred.DeferredHandler {
    public final Deferred.DeferredHandler first;
    public final Deferred.DeferredHandler second;

    public ChainedDeferredHandler(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        // If the first handler throws, the second is never given the provider.
        this.first.handle(provider);
        this.second.handle(provider);
    }
}
