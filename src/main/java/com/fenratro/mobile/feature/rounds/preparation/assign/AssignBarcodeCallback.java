/*
 * Click callback for the assign-barcode screen whose behaviour depends on the action code: 0
 * forwards a back press to the fragment's view model, and any other code handles a tapped round
 * step list entry.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign;

import com.google.gson.internal.ThrowHelpers;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepItemUiModel;
import com.fenratro.mobile.shared.Consumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssignBarcodeCallback implements Function1<Object, Unit> {
    public final int action;

    public final AssignBarcodeToRoundFragment fragment;

    public AssignBarcodeCallback(AssignBarcodeToRoundFragment assignBarcodeToRoundFragment, int i) {
        this.action = i;
        this.fragment = assignBarcodeToRoundFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AssignBarcodeToRoundFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.getViewModel().onBackPressed();
                return unit;
            default:
                RoundStepItemUiModel model = (RoundStepItemUiModel) obj;
                if (model instanceof RoundStepItemUiModel.RoundStepItem) {
                    AssignBarcodeToRoundViewModel viewModel = fragment.getViewModel();
                    String taskId = ((RoundStepItemUiModel.RoundStepItem) model).getId();
                    // Publishes a TaskSelected event carrying the view model's round id and
                    // scanned barcode together with the tapped task's id, wrapped in a Consumable
                    // and set on the mutable events LiveData.
                    viewModel.getMutableEvents().setValue(new Consumable<>(new AssignBarcodeToRoundViewModel.Event.TaskSelected(
                            viewModel.getRoundId(), taskId, viewModel.getScannedBarcode())));
                } else if (!(model instanceof RoundStepItemUiModel.Filter)) {
                    ThrowHelpers.throwNoWhenBranchMatched();
                    unit = null;
                }
                return unit;
        }
    }
}
