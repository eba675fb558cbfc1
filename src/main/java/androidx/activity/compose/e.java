/*
 * Applies one captured enabled flag to both back-handling parts of a ComposeBackHandler each time
 * it runs, and returns the stop-or-dispose object that pairs the lifecycle scope with that
 * handler.
 */
package androidx.activity.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    public final ComposeBackHandler n;
    public final boolean o;

    public e(ComposeBackHandler composeBackHandler, boolean enabled) {
        this.n = composeBackHandler;
        this.o = enabled;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a LifecycleStartStopEffectScope; any other type fails the cast with
        // ClassCastException.
        LifecycleStartStopEffectScope lifecycleStartStopEffectScope = (LifecycleStartStopEffectScope) obj;
        ComposeBackHandler composeBackHandler = this.n;
        OnBackPressedCallback onBackPressedCallback = composeBackHandler.a;
        boolean enabled = this.o;
        // Both the callback a and the handler's b receive the same flag, so they are given one
        // value on each run.
        onBackPressedCallback.f(enabled);
        composeBackHandler.b.f(enabled);
        return new BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1(lifecycleStartStopEffectScope, composeBackHandler);
    }
}
