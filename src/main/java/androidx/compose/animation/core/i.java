/*
 * Holds the setup steps for three disposable effects, picked by n. Each step receives a
 * disposable-effect scope it never reads and returns a handle built from its two stored objects.
 * Selector 0 starts a coroutine on a Transition in the given coroutine scope. Selector 1 hands an
 * infinite transition's animation state to infiniteTransition.a.b and then sets the transition's b
 * state to true. Any other selector appends a transition animation state to the transition's g
 * collection. Which field holds which object depends on the constructor used, so callers must
 * match the casts of the branch they select.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Disposable effect bodies for transitions, chosen by {@code n}. */
public final class i implements Function1 {
    public final int n;
    public final Object p;
    public final Object o;

    /**
     * Constructor for selector 2. It puts the transition in p and the animation state in o, which
     * is the order the default branch casts them.
     */
    public i(Transition transition, Transition.TransitionAnimationState transitionAnimationState) {
        this.n = 2;
        this.p = transition;
        this.o = transitionAnimationState;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.n;
        Object first = this.o;
        Object second = this.p;
        switch (kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                Transition transition = (Transition) second;
                DisposableEffectScope scope = (DisposableEffectScope) input;
                // CoroutineStart.UNDISPATCHED runs the new coroutine at once on the current thread
                // until its first suspension, so that work starts before the handle is returned.
                BuildersKt.c(coroutineScope, null, CoroutineStart.UNDISPATCHED, new Transition$animateTo$1$1$1(transition, null), 1);
                return new Transition$animateTo$lambda$2$0$$inlined$onDispose$1();
            }
            case 1: {
                InfiniteTransition infiniteTransition = (InfiniteTransition) first;
                InfiniteTransition.TransitionAnimationState transitionAnimationState = (InfiniteTransition.TransitionAnimationState) second;
                DisposableEffectScope scope = (DisposableEffectScope) input;
                infiniteTransition.a.b(transitionAnimationState);
                ((SnapshotMutableStateImpl) infiniteTransition.b).setValue(Boolean.TRUE);
                return new InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1(infiniteTransition, transitionAnimationState);
            }
            default: {
                Transition transition = (Transition) second;
                Transition.TransitionAnimationState transitionAnimationState2 = (Transition.TransitionAnimationState) first;
                DisposableEffectScope scope = (DisposableEffectScope) input;
                // The returned handle captures both the transition and the state just added.
                transition.g.add(transitionAnimationState2);
                return new TransitionKt$createTransitionAnimation$lambda$1$0$$inlined$onDispose$1(transition, transitionAnimationState2);
            }
        }
    }

    /**
     * General constructor. o is read as first and p as second, so arguments must be passed in the
     * order the chosen branch casts them.
     */
    public i(Object first, int kind, Object second) {
        this.n = kind;
        this.o = first;
        this.p = second;
    }
}
