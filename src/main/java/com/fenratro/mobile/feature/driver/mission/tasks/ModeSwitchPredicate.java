/*
 * Adapts a Kotlin one-argument function into a java.util.function Predicate, taking the function's
 * result as the test outcome.
 */
package com.fenratro.mobile.feature.driver.mission.tasks;

import com.google.firebase.sessions.CaseDispatchFunction;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Chooses the delegate's type from mode. Mode 0 expects a CaseDispatchFunction; every other mode expects an
 * androidx.compose.ui.semantics.a.
 */
public final class ModeSwitchPredicate implements Predicate {

    public final int mode;

    public final Function1 delegate;

    public ModeSwitchPredicate(final int mode, final Function1 delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final boolean test(final Object value) {
        final boolean result;

        switch (mode) {
            case 0:
                // A null result throws NullPointerException when unboxed, and a result of any
                // other type throws ClassCastException.
                result = (Boolean) ((CaseDispatchFunction) delegate).invoke(value);
                break;
            // Every mode other than 0 makes the same plain call, without the cast used for mode 0.
            case 1:
                result = (Boolean) delegate.invoke(value);
                break;
            default:
                result = (Boolean) delegate.invoke(value);
        }

        return result;
    }

}
