/*
 * Puts four one-argument bodies behind one Function1, and the selector n fixes which types the
 * target and input must have. Selector 0 gives a two-argument callback two values. The first is
 * the value held in the animation scope's e state. The second is the scope's f field after
 * VectorConvertersKt.a's b function is applied to it. Selector 1 forwards a Long to a callback.
 * The remaining selectors ignore their disposable-effect scope and return a dispose handle bound
 * to the target transition.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Runs one of several single-argument bodies, chosen by {@code n}, with the stored target. */
public final class g implements Function1 {
    public final int n;
    public final Object o;

    public g(int kind, Object target) {
        this.n = kind;
        this.o = target;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.n;
        Object target = this.o;
        switch (kind) {
            case 0: {
                Function2 function2 = (Function2) target;
                AnimationScope animationScope = (AnimationScope) input;
                function2.invoke(((SnapshotMutableStateImpl) animationScope.e).getValue(), ((TwoWayConverterImpl) VectorConvertersKt.a).b.invoke(animationScope.f));
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 function1 = (Function1) target;
                Long value = (Long) input;
                // Calling getClass makes a null input fail with NullPointerException before the
                // callback runs.
                value.getClass();
                return function1.invoke(value);
            }
            case 2: {
                TransitionInstance transitionInstance = (TransitionInstance) target;
                DisposableEffectScope scope = (DisposableEffectScope) input;
                // The scope is not read; only the transition instance is captured in the returned
                // handle.
                return new TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1(transitionInstance);
            }
            // Every selector above 2 ends here, so the target must be a Transition.
            default: {
                Transition transition = (Transition) target;
                DisposableEffectScope scope = (DisposableEffectScope) input;
                return new TransitionKt$rememberTransition$lambda$3$0$$inlined$onDispose$1(transition);
            }
        }
    }
}
