package androidx.activity.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Updates which callback the ComposeBackHandler holds.
 */
public final class d implements Function0 {
    public final ComposeBackHandler n;
    public final Function0 o;

    public d(ComposeBackHandler composeBackHandler, Function0 callback) {
        this.n = composeBackHandler;
        this.o = callback;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Overwrites any earlier callback, so the handler always holds the latest o.
        this.n.setCurrentOnBackCompleted(this.o);
        return Unit.INSTANCE;
    }
}
