/*
 * An Executor that hands each runnable to the executor in UseCaseThreads.c, wrapped in a
 * DeferredAppAction built with selector 5.
 */
package androidx.camera.camera2.impl;

import java.util.concurrent.Executor;

public final class v implements Executor {
    public final UseCaseThreads n;

    public v(UseCaseThreads useCaseThreads) {
        this.n = useCaseThreads;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.n.c.execute(new androidx.activity.DeferredAppAction(this.n, 5, runnable));
    }
}
