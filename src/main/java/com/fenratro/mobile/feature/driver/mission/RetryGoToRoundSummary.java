/*
 * Captures the arguments of a round-summary navigation so it can be retried. Invoking it logs the
 * retry and calls goToRoundSummary again with the same round id, flags and round.
 */
package com.fenratro.mobile.feature.driver.mission;

import com.fenratro.core.model.Round;
import com.fenratro.mobile.FenratroLogService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryGoToRoundSummary implements Function0
{
    public final MyMissionViewModel viewModel;
    public final String roundId;
    public final boolean forceRefresh;
    public final boolean showDialog;
    public final Round round;

    public RetryGoToRoundSummary(MyMissionViewModel myMissionViewModel, String roundId, boolean forceRefresh, boolean showDialog, Round round)
    {
        this.viewModel = myMissionViewModel;
        this.roundId = roundId;
        this.forceRefresh = forceRefresh;
        this.showDialog = showDialog;
        this.round = round;
    }

    @Override
    public final Object invoke()
    {
        String roundId = this.roundId;
        // A null round id throws NullPointerException here, before anything is logged or
        // navigated.
        roundId.getClass();
        MyMissionViewModel viewModel = this.viewModel;
        ((FenratroLogService) viewModel.getLogService()).logUserAction("MyMissionViewModel", "onRetryGoToRoundSummaryClicked");
        // All four values are passed exactly as captured, so repeated invocations repeat the same
        // request.
        viewModel.goToRoundSummary(roundId, this.forceRefresh, this.showDialog, this.round);
        return Unit.INSTANCE;
    }
}
