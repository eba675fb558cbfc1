/*
 * Runs each submitted task synchronously on the calling thread, so execute returns only after the
 * task finishes and any exception it throws reaches the caller.
 */
package com.google.firebase.analytics.connector;

import java.util.concurrent.Executor;

final class CallingThreadExecutor implements Executor {
    public static final CallingThreadExecutor INSTANCE = new CallingThreadExecutor();

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }

    public CallingThreadExecutor() {
    }
}
