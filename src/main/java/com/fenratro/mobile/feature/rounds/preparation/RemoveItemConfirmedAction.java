/*
 * Wraps a pending remove-item confirmation as a no-argument callback: it holds the view model,
 * round id, task id and item captured at construction and, when invoked, passes them to
 * onRemoveItemConfirmed and returns Unit.
 */
package com.fenratro.mobile.feature.rounds.preparation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.core.model.ParcelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * The fields are final, so each instance confirms exactly one removal; invoking it again repeats
 * the same call with the same values.
 */
public final class RemoveItemConfirmedAction implements Function0 {
    public final RoundPreparationSharedViewModel viewModel;

    public final String roundId;

    public final String taskId;

    public final ParcelItem item;

    public RemoveItemConfirmedAction(RoundPreparationSharedViewModel roundPreparationSharedViewModel, String str, String str2, ParcelItem parcelItem) {
        this.viewModel = roundPreparationSharedViewModel;
        this.roundId = str;
        this.taskId = str2;
        this.item = parcelItem;
    }

    @Override
    public final Object invoke() {
        String roundId = this.roundId;
        String taskId = this.taskId;
        ParcelItem item = this.item;
        RoundPreparationSharedViewModel viewModel = this.viewModel;
        // Same removal as SharedEventAction case 0.
        viewModel.onRemoveItemConfirmed(roundId, taskId, item);
        return Unit.INSTANCE;
    }
}
