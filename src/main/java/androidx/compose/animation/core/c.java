/*
 * Lets Compose re-run an infinite transition's composable body when its scope recomposes, passing
 * the current composer and newly computed changed flags.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class c implements Function2 {
    public final InfiniteTransition n;

    /**
     * The changed argument is accepted but not stored.
     */
    public c(InfiniteTransition transition, int changed) {
        this.n = transition;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags always come from the constant 1, the low bit Compose uses to force recomposition.
        // The incoming changed value is only unboxed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        InfiniteTransition infiniteTransition = this.n;
        infiniteTransition.a(flags, composer);
        return Unit.INSTANCE;
    }
}
