/*
 * Registers a ComposeBackHandler with whichever dispatcher the compat object holds when the
 * disposable effect runs, and returns the dispose object built from the same compat and handler.
 * The NavigationEventDispatcher takes the handler's b side; only when it is null does the
 * OnBackPressedDispatcher get the a callback.
 */
package androidx.activity.compose;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigationevent.NavigationEventDispatcher;

import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    public final BackHandlerDispatcherCompat n;
    public final ComposeBackHandler o;

    public f(BackHandlerDispatcherCompat backHandlerDispatcherCompat, ComposeBackHandler composeBackHandler) {
        this.n = backHandlerDispatcherCompat;
        this.o = composeBackHandler;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        BackHandlerDispatcherCompat backHandlerDispatcherCompat = this.n;
        NavigationEventDispatcher navigationEventDispatcher = backHandlerDispatcherCompat.a_2;
        ComposeBackHandler composeBackHandler = this.o;
        // Only one dispatcher gets a registration per call; when both exist, the navigation one
        // wins.
        if (navigationEventDispatcher != null) {
            NavigationEventDispatcher.a(navigationEventDispatcher, composeBackHandler.b);
        } else {
            OnBackPressedDispatcher onBackPressedDispatcher = backHandlerDispatcherCompat.b;
            // Both dispatchers null leads to throwIllegalState with the message Unreachable, and a
            // null result instead of a dispose object.
            if (onBackPressedDispatcher == null) {
                kotlin.properties.AppThrowHelper.throwIllegalState("Unreachable");
                return null;
            }
            onBackPressedDispatcher.a(composeBackHandler.a);
        }
        return new BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1(backHandlerDispatcherCompat, composeBackHandler);
    }
}
