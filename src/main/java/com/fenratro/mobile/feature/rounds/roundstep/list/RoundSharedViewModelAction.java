/*
 * Deferred actions on a RoundSharedViewModel, selected by kind: kinds 0 and 1 both close the round
 * through the static closeRoundWithoutMetadataAndHubScan, and every other kind refreshes the
 * round. Each action returns Unit, so instances can be passed as plain no-argument callbacks.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoundSharedViewModelAction implements Function0 {
    public final int kind;
    public final RoundSharedViewModel model;

    public RoundSharedViewModelAction(RoundSharedViewModel roundSharedViewModel, int i) {
        this.kind = i;
        this.model = roundSharedViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        RoundSharedViewModel roundSharedViewModel = this.model;
        switch (i) {
            case 0:
                RoundSharedViewModel.closeRoundWithoutMetadataAndHubScan(roundSharedViewModel);
                break;
            case 1:
                RoundSharedViewModel.closeRoundWithoutMetadataAndHubScan(roundSharedViewModel);
                break;
            default:
                // Any kind other than 0 or 1, negative values included, ends up here.
                roundSharedViewModel.refreshRound();
                break;
        }
        return unit;
    }
}
