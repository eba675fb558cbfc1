/*
 * Adapts a lifecycle observer to a one-argument function: on each state change only the event is
 * passed to the stored callback, and the lifecycle owner is dropped.
 */
package androidx.compose.material3.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class LifecycleEventForwarder implements LifecycleEventObserver {
    public final Function1 callback;

    public LifecycleEventForwarder(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        this.callback.invoke(event);
    }
}
