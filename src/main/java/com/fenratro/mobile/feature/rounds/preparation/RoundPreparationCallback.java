/*
 * Callback that picks one of two view-model operations by the action code given at construction: 0
 * leaves the preparation, and any other value logs and starts the round.
 */
package com.fenratro.mobile.feature.rounds.preparation;

import com.fenratro.mobile.FenratroLogService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoundPreparationCallback implements Function0<Unit> {
    public final int action;

    public final RoundPreparationSharedViewModel viewModel;

    public RoundPreparationCallback(RoundPreparationSharedViewModel roundPreparationSharedViewModel, int i) {
        this.action = i;
        this.viewModel = roundPreparationSharedViewModel;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        RoundPreparationSharedViewModel viewModel = this.viewModel;
        switch (this.action) {
            case 0:
                viewModel.leavePreparation();
                return unit;
            // Every non-zero code lands here; the true argument is passed for starting without
            // transport documents, as the log message records.
            default:
                ((FenratroLogService) viewModel.logService)
                        .logInfo("RoundPreparationSharedViewModel", "onStartWithoutTransportDocumentsConfirmed");
                viewModel.startRound(true);
                return unit;
        }
    }
}
