package com.google.firebase.analytics.connector;

import java.util.concurrent.Executor;

final class zzb implements Executor {
    public static final zzb n = new zzb();

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }

    public zzb() {
    }
}
