/*
 * Settles a CallbackToFutureAdapter completer from a completion callback that receives a nullable
 * Throwable. The future built from that completer therefore ends as succeeded, cancelled or failed
 * when the callback fires.
 */
package androidx.camera.camera2.adapter;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JobCompletionCompleter implements Function1 {
    public final CallbackToFutureAdapter.Completer completer;

    public JobCompletionCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    /**
     * A null cause calls set(null). CancellationException is tested first and goes to setCancelled, so only
     * other failures reach setException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, so a non-Throwable argument fails with
        // ClassCastException before the completer is touched.
        Throwable cause = (Throwable) obj;
        CallbackToFutureAdapter.Completer completer = this.completer;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(cause);
            }
        } else {
            completer.set(null);
        }
        return Unit.INSTANCE;
    }
}
