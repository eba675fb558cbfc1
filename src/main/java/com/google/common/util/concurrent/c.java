/*
 * Wraps a deferred call on a combined future in a Runnable. The first constructor stores a single
 * listenable future under tag 0, the second an immutable collection under tag 1, and run switches
 * on that tag to hand the stored argument to the aggregate's t or q method.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableCollection;

public final class c implements Runnable {
    public final int n;
    public final Object p;
    public final CombinedFuture o;

    public c(CombinedFuture combinedFuture, int i, ListenableFuture listenableFuture) {
        this.n = 0;
        this.o = combinedFuture;
        this.p = listenableFuture;
    }

    public c(CombinedFuture combinedFuture, ImmutableCollection immutableCollection) {
        this.n = 1;
        this.o = combinedFuture;
        this.p = immutableCollection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.n;
        Object argument = this.p;
        AggregateFuture<?, ?> aggregate = this.o;
        // Only tag 0 takes the first branch; every other tag, including 1, is treated as holding
        // an ImmutableCollection, and the cast would throw ClassCastException if p held anything
        // else.
        switch (kind) {
            case 0:
                {
                    ListenableFuture future = (ListenableFuture) argument;
                    LazyLogger logger = AggregateFuture.A;
                    aggregate.t(future);
                    return;
                }
            default:
                {
                    ImmutableCollection collection = (ImmutableCollection) argument;
                    LazyLogger logger = AggregateFuture.A;
                    aggregate.q(collection);
                    return;
                }
        }
    }
}
