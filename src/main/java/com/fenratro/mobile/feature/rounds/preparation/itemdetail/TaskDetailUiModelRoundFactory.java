package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.Platform;
import com.fenratro.core.model.Round;
import com.fenratro.core.model.RoundStep;
import com.fenratro.mobile.shared.extensions.RoundExtKt;

import java.time.OffsetDateTime;

import kotlin.jvm.functions.Function4;

/**
 * Builds the task detail with round context. A null step gives null sequence, arrival time and
 * parcel. A null round gives a null step count. Throws NullPointerException if str or platform is
 * null.
 */
public final class TaskDetailUiModelRoundFactory implements Function4 {
    public final ItemDetailViewModel model;

    public TaskDetailUiModelRoundFactory(ItemDetailViewModel itemDetailViewModel) {
        this.model = itemDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        RoundStep roundStep = (RoundStep) obj2;
        Platform platform = (Platform) obj3;
        Round round = (Round) obj4;
        str.getClass();
        platform.getClass();
        Integer sequence = roundStep != null ? roundStep.sequence : null;
        OffsetDateTime arriveTimeAndMaybeTimezone = roundStep != null ? roundStep.arriveTimeAndMaybeTimezone : null;
        Parcel parcel = roundStep != null ? roundStep.parcel : null;
        Integer stepCount = round != null ? Integer.valueOf(RoundExtKt.countSteps(round)) : null;
        ItemDetailViewModel itemDetailViewModel = this.model;
        return new TaskDetailUiModel(str, sequence, arriveTimeAndMaybeTimezone, parcel, stepCount, itemDetailViewModel.metadataViewModel.getStringProvider(), itemDetailViewModel.dateFormatter, platform.displayOriginalEtaToDriver, false, 1792);
    }
}
