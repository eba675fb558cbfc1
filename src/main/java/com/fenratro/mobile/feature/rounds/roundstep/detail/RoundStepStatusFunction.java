/*
 * Computes two derived values for RoundStepDetailViewModel, chosen by kind. Kind 0 turns a round,
 * a step and a label into a status line through the preparation_status string. Any other kind
 * decides a visibility flag from a step and two busy flags. Both read the model's string provider
 * or read-only state at call time.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.api.models.RoundStepType;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.Round;
import com.fenratro.core.model.RoundStep;
import com.fenratro.core.shared.extensions.DeliveryStatusExtKt;
import com.fenratro.mobile.R;
import com.fenratro.mobile.feature.rounds.map.RoundStepExtKt;
import com.fenratro.mobile.shared.resource.providers.StringProvider;

import kotlin.jvm.functions.Function3;

public final class RoundStepStatusFunction implements Function3 {
  public final int kind;
  public final RoundStepDetailViewModel model;

  public RoundStepStatusFunction(RoundStepDetailViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third) {
    int kind = this.kind;
    RoundStepDetailViewModel model = this.model;
    switch (kind) {
      case 0: {
        Round round = (Round) first;
        RoundStep step = (RoundStep) second;
        Object label = (String) third;
        // round must be non-null, because it is dereferenced before the step is checked.
        int totalSteps = round.orderCount;
        // A null step or sequence becomes -1, so a pickup without a sequence skips formatting.
        // Example: sequence 3, orderCount 12 and label "X" pass (3, 12, "X") to
        // preparation_status.
        int sequence = -1;
        if (step != null) {
          Integer stepSequence = step.sequence;
          if (stepSequence != null) {
            sequence = stepSequence;
          }
        }
        // A pickup without a sequence keeps the plain label
        if ((step != null ? step.type : null) != RoundStepType.PICKUP || sequence != -1) {
          Object formatted = null;
          // When formatting is attempted and no string provider is available, the result is an
          // empty string, not the original label.
          StringProvider provider = model.resourcesProvider.getStringProvider();
          if (provider != null) {
            formatted = provider.getString(new Object[]{sequence, totalSteps, label}, R.string.preparation_status);
          }
          if (formatted == null) {
            label = "";
          } else {
            label = formatted;
          }
        }
        return label;
      }
      default: {
        RoundStep step = (RoundStep) first;
        boolean isUpdating = (Boolean) second;
        boolean isSubmitting = (Boolean) third;
        // A null step always gives false.
        boolean visible = false;
        if (step != null) {
          Parcel parcel = step.parcel;
          int eligible;
          // A completed or ready-to-collect step qualifies only if its parcel status is partial or
          // failed. Any other step qualifies only if its status maps to 1, 2 or 3 in the view
          // model's DeliveryStatus switch map, and a null parcel or status maps to -1 and does not
          // qualify.
          if (RoundStepExtKt.isCompletedOrReadyToCollect(step)) {
            if (DeliveryStatusExtKt.isPartialStatus(parcel != null ? parcel.deliveryStatus : null)) {
              eligible = 1;
            } else {
              DeliveryStatus status = null;
              if (parcel != null) {
                status = parcel.deliveryStatus;
              }
              if (DeliveryStatusExtKt.isFailedStatus(status)) {
                eligible = 1;
              } else {
                eligible = 0;
              }
            }
          } else {
            DeliveryStatus status = null;
            if (parcel != null) {
              status = parcel.deliveryStatus;
            }
            int mapped = -1;
            if (status != null) {
              mapped = RoundStepDetailViewModel.WhenMappings.$SwitchMap$com$fenratro$api$models$DeliveryStatus[status.ordinal()];
            }
            if (mapped == 1 || mapped == 2 || mapped == 3) {
              eligible = 1;
            } else {
              eligible = 0;
            }
          }
          // Example: an eligible step with isUpdating false, isSubmitting false and a model not in
          // read-only mode gives true, while either flag being true gives false.
          if (!model.isReadOnly() && eligible != 0 && !isUpdating && !isSubmitting) {
            visible = true;
          }
        }
        return visible;
      }
    }
  }
}
