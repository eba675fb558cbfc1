/*
 * Runnable that reacts to a sequenced task's state. If the task has finished, the stored future p
 * is passed to the settable future's o method; otherwise, if q has been cancelled, the task is
 * cancelled, but only if the executor state can still move from NOT_RUN to CANCELLED.
 */
package com.google.common.util.concurrent;

public final class e implements Runnable {
    public final SettableFuture o;
    public final TrustedListenableFutureTask n;
    public final ExecutionSequencer.TaskNonReentrantExecutor r;
    public final ListenableFuture p;
    public final ListenableFuture q;

    public e(TrustedListenableFutureTask trustedListenableFutureTask, SettableFuture settableFuture, ListenableFuture listenableFuture, ListenableFuture listenableFuture2, ExecutionSequencer.TaskNonReentrantExecutor taskNonReentrantExecutor) {
        this.n = trustedListenableFutureTask;
        this.o = settableFuture;
        this.p = listenableFuture;
        this.q = listenableFuture2;
        this.r = taskNonReentrantExecutor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbstractFuture task = this.n;
        if (task.isDone()) {
            this.o.o(this.p);
        } else if (this.q.isCancelled()) {
            int i = ExecutionSequencer.TaskNonReentrantExecutor.r;
            // The compare-and-set fails once the executor has left NOT_RUN, so a task that has
            // started is never cancelled here, and cancel(false) does not interrupt it.
            if (this.r.compareAndSet(ExecutionSequencer.RunningState.NOT_RUN, ExecutionSequencer.RunningState.CANCELLED)) {
                task.cancel(false);
            }
        }
    }
}
