/*
 * Wraps one of two deferred tasks in a no-argument function, chosen by an integer code given at
 * construction, so the caller can hand it to code that runs it later. Code 0 treats the target as
 * the reorder view model and starts a round refresh. Any other code treats the target as the
 * fragment and builds injection parameters from its navigation arguments.
 */
package com.fenratro.mobile.feature.rounds.roundstep.reorder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import org.koin.core.parameter.ParametersHolder;

public final class ReorderRoundStepListDeferredAction implements Function0 {
    /**
     * Only 0 is matched explicitly: any other value, such as 1 or 7, takes the parameters branch.
     * The target must therefore match the type that branch casts to, or invoke throws
     * ClassCastException.
     */
    public final int actionId;
    public final Object target;

    public ReorderRoundStepListDeferredAction(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    public final Object invoke() {
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0:
                // target is the view model: refresh the round
                ReorderRoundStepListViewModel reorderRoundStepListViewModel = (ReorderRoundStepListViewModel) obj;
                reorderRoundStepListViewModel.loading.j(Boolean.TRUE);
                // The refresh runs as a coroutine in the view model's scope, so it is cancelled
                // with the view model. invoke returns Unit right after launching, before the
                // refresh finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(reorderRoundStepListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReorderRoundStepListViewModel$refreshRound$1(reorderRoundStepListViewModel, null));
                return Unit.INSTANCE;
            default:
                // target is the fragment: build the view model parameters
                Object[] parameters = {((ReorderRoundStepListFragmentArgs) ((ReorderRoundStepListFragment) obj).navArgs.getValue()).roundId};
                // The round id is the only positional parameter, at index 0, for the definition
                // that receives this holder.
                return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
        }
    }
}
