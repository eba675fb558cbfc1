package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class g implements Deferred.DeferredHandler {
    public final Deferred.DeferredHandler n;
    public final Deferred.DeferredHandler o;

    public g(Deferred.DeferredHandler deferredHandler, Deferred.DeferredHandler deferredHandler2) {
        this.n = deferredHandler;
        this.o = deferredHandler2;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        this.n.handle(provider);
        this.o.handle(provider);
    }
}
