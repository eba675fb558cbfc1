/*
 * Adapts a back-handler callback swap to Kotlin's Function0, so it can be passed as a Kotlin
 * lambda; each invoke passes the held callback to the handler's setCurrentOnBackCompleted without
 * running it.
 */
package androidx.activity.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackHandlerCallbackUpdater implements Function0 {
    public final ComposeBackHandler backHandler;
    public final Function0 callback;

    public BackHandlerCallbackUpdater(ComposeBackHandler composeBackHandler, Function0 callback) {
        this.backHandler = composeBackHandler;
        this.callback = callback;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Overwrites any earlier callback, so the handler always holds the latest callback.
        this.backHandler.setCurrentOnBackCompleted(this.callback);
        // Function0 must return an object; Unit.INSTANCE is Kotlin's single no-value result.
        return Unit.INSTANCE;
    }
}
