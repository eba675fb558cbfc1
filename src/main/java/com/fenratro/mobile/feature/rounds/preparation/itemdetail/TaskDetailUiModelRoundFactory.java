/*
 * Builds a TaskDetailUiModel from an id string, an optional round step, a platform and an optional
 * round. The sequence, arrival time and parcel come from the step. The step count comes from the
 * round.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.Platform;
import com.fenratro.core.model.Round;
import com.fenratro.core.model.RoundStep;

import java.time.OffsetDateTime;

import kotlin.jvm.functions.Function4;

public final class TaskDetailUiModelRoundFactory implements Function4<String, RoundStep, Platform, Round, TaskDetailUiModel> {
    public final ItemDetailViewModel model;

    public TaskDetailUiModelRoundFactory(ItemDetailViewModel itemDetailViewModel) {
        this.model = itemDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final TaskDetailUiModel invoke(String str, RoundStep roundStep, Platform platform, Round round) {
        str.getClass();
        platform.getClass();
        // Without a step, sequence, arrival time and parcel are all null.
        Integer sequence = roundStep != null ? roundStep.getSequence() : null;
        OffsetDateTime arriveTimeAndMaybeTimezone = roundStep != null ? roundStep.getArriveTime() : null;
        Parcel parcel = roundStep != null ? roundStep.getParcel() : null;
        // The step count is the number of stops of the round.
        Integer stepCount = round != null && round.getStops() != null ? Integer.valueOf(round.getStops().size()) : null;
        ItemDetailViewModel itemDetailViewModel = this.model;
        return new TaskDetailUiModel(str, sequence, arriveTimeAndMaybeTimezone, parcel, stepCount, itemDetailViewModel.metadataViewModel.getStringProvider(), itemDetailViewModel.dateFormatter, platform.getDisplayOriginalEtaToDriver(), null, false, false, null);
    }
}
