/*
 * Pairs a selector with a target as a no-argument function. Selectors 0 and 1 clear the s flag on
 * an AnimationState target and return Unit. Any other selector reads the target coroutine scope's
 * context and returns what SuspendAnimationKt.f gives for it.
 */
package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/** Runs one of several small bodies, chosen by {@code n}, on the stored target. */
public final class d implements Function0 {
    public final int n;
    public final Object o;

    public d(int kind, Object target) {
        this.n = kind;
        this.o = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.n;
        Unit unit = Unit.INSTANCE;
        Object target = this.o;
        switch (kind) {
            case 0:
                ((AnimationState) target).s = false;
                return unit;
            case 1:
                ((AnimationState) target).s = false;
                return unit;
            default:
                // Every kind other than 0 and 1 ends here, so the target must then be a
                // CoroutineScope or the cast throws ClassCastException.
                return SuspendAnimationKt.f(((CoroutineScope) target).getCoroutineContext());
        }
    }
}
