/*
 * Callback taking a string and a bundle that, depending on the action code, reads one boolean flag
 * from the bundle and, when it is true, launches a delayed follow-up on the fragment's lifecycle
 * coroutine scope. Code 0 starts the round after a transition; any other code confirms an
 * incomplete preparation after a delay. The string argument is not read.
 */
package com.fenratro.mobile.feature.rounds.preparation;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SharedEventHandler implements Function2<String, Bundle, Unit> {
    public final int action;

    public final Fragment fragment;

    public final RoundPreparationSharedViewModel viewModel;

    public SharedEventHandler(Fragment fragment, RoundPreparationSharedViewModel roundPreparationSharedViewModel, int i) {
        this.action = i;
        this.fragment = fragment;
        this.viewModel = roundPreparationSharedViewModel;
    }

    @Override
    public final Unit invoke(String obj, Bundle obj2) {
        Unit unit = Unit.INSTANCE;
        RoundPreparationSharedViewModel viewModel = this.viewModel;
        Fragment fragment = this.fragment;
        BaseBundle bundle = obj2;
        switch (this.action) {
            case 0:
                // A missing key reads as false, so nothing is launched.
                if (bundle.getBoolean("shouldNavigateToNextStep")) {
                    // Launching in the lifecycle scope ties the coroutine to the fragment, so it
                    // is cancelled when that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            (scope, continuation) -> RoundStartDelayKt.startRoundAfterTransition(fragment, viewModel, continuation));
                }
                return unit;
            default:
                if (bundle.getBoolean("startRoundConfirmation")) {
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            (scope, continuation) -> IncompletePreparationDelayKt.confirmIncompletePreparationAfterDelay(viewModel, continuation));
                }
                return unit;
        }
    }
}
