/*
 * Combines three boolean inputs with the shared view model's round-completable state into a single
 * enabled flag.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list;

import kotlin.jvm.functions.Function3;

public final class RoundStepListEnabledPredicate implements Function3 {
    public final RoundStepListViewModel viewModel;

    public RoundStepListEnabledPredicate(RoundStepListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean allowed = ((Boolean) obj).booleanValue();
        boolean blocked = ((Boolean) obj2).booleanValue();
        // The third input gates the whole result; after that, the round must be completable or the
        // first input true, and the second input must be false. For example, (false, false, true)
        // with a completable round gives true, and (true, true, true) gives false.
        return ((Boolean) obj3).booleanValue() && (viewModel.getSharedViewModel().isRoundCompletable() || allowed) && !blocked;
    }
}
