/*
 * Provider whose result is fixed by the variant given at construction: an empty immutable set, a
 * new single-threaded scheduled executor, one of two GaugeManager results, or null.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Executors;

public final class c implements Provider {
    public final int a;

    public c(int variant) {
        this.a = variant;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.a) {
            case 0:
                return Collections.emptySet();
            case 1:
                return null;
            case 2:
                // Each get call creates a new executor rather than returning a shared one.
                return Executors.newSingleThreadScheduledExecutor();
            case 3:
                return GaugeManager.c();
            case 4:
                return GaugeManager.b();
            // Any variant outside 0 to 4 lands here and yields null, as variant 1 does.
            default:
                {
                    Random random = RemoteConfigComponent.j;
                    return null;
                }
        }
    }
}
