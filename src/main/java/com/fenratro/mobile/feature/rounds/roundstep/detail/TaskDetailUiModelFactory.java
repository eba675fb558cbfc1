/*
 * Combines a step id, a round step, the platform and the round into a TaskDetailUiModel. It adds
 * the round's undelivered step count, the model's string provider and date formatter, the
 * platform's original-ETA flag and the model's show-details decision.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail;

import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.Platform;
import com.fenratro.core.model.Round;
import com.fenratro.core.model.RoundStep;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel;
import com.fenratro.mobile.shared.extensions.RoundExtKt;
import com.fenratro.mobile.shared.resource.providers.DateFormatter;
import com.fenratro.mobile.shared.resource.providers.StringProvider;

import java.time.OffsetDateTime;

import kotlin.jvm.functions.Function4;

public final class TaskDetailUiModelFactory implements Function4 {
  public final RoundStepDetailViewModel model;

  public TaskDetailUiModelFactory(RoundStepDetailViewModel model) {
    this.model = model;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third, Object fourth) {
    String roundStepId = (String) first;
    RoundStep roundStep = (RoundStep) second;
    Platform platform = (Platform) third;
    Round round = (Round) fourth;
    // A null step yields null sequence, arrive time and parcel, which are passed on as null rather
    // than rejected.
    Integer sequence = roundStep != null ? roundStep.sequence : null;
    OffsetDateTime arriveTime = roundStep != null ? roundStep.arriveTime : null;
    Parcel parcel = roundStep != null ? roundStep.parcel : null;
    int undeliveredStepCount = RoundExtKt.countUndeliveredSteps(round);
    RoundStepDetailViewModel model = this.model;
    StringProvider provider = model.resourcesProvider.getStringProvider();
    DateFormatter dateFormatter = model.roundProvider.dateFormatter;
    // platform must be non-null here, because it is dereferenced with no check.
    boolean displayOriginalEtaToDriver = platform.displayOriginalEtaToDriver;
    // shouldShowDetails receives the step even when it is null.
    boolean showDetails = model.shouldShowDetails(roundStep);
    return new TaskDetailUiModel(roundStepId, sequence, arriveTime, parcel, Integer.valueOf(undeliveredStepCount),
        provider, dateFormatter, displayOriginalEtaToDriver, showDetails, 256);
  }
}
