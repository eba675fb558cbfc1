/*
 * Computes two boolean visibility conditions for the task detail screen from two inputs, chosen by
 * kind. Both conditions also require arrival to be enabled on the view model.
 */
package com.fenratro.mobile.feature.parcel.detail;

import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelRequires;
import com.fenratro.core.model.RoundStepRequires;
import com.fenratro.core.shared.extensions.DeliveryStatusExtKt;

import kotlin.jvm.functions.Function2;

public final class TaskDetailVisibilityCondition implements Function2 {
    // Selects which visibility condition this instance computes.
    public final int kind;
    public final TaskDetailViewModel model;

    public TaskDetailVisibilityCondition(final TaskDetailViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(final Object value, final Object o) {
        final int kind = this.kind;
        boolean result = false;
        final TaskDetailViewModel taskDetailViewModel = this.model;
        switch (kind) {
            default: {
                // Any kind other than 0 is true only when both flags are false and arrival is
                // enabled; for example, (false, false) gives true and (true, false) gives false.
                final boolean first = (boolean)value;
                final boolean second = (boolean)o;
                if (!first && taskDetailViewModel.isArrivalEnabled() && !second) {
                    result = true;
                }
                return result;
            }
            case 0: {
                // Kind 0 is true only when the parcel's delivery stop requires on-site, the flag
                // is set, arrival is enabled and the status is not completed.
                final Parcel parcel = (Parcel)o;
                boolean stepRequired = false;
                if (parcel != null) {
                    final ParcelRequires requires = parcel.getRequires();
                    RoundStepRequires roundStepRequires;
                    if (requires != null && (roundStepRequires = requires.getDelivery()) != null) {
                        stepRequired = roundStepRequires.getStop().getOnSite();
                    }
                }
                // stepRequired is false for a null parcel, so the && chain stops before
                // parcel.getDeliveryStatus() is reached.
                return stepRequired && (boolean)value && taskDetailViewModel.isArrivalEnabled() && !DeliveryStatusExtKt.isCompletedStatus(parcel.getDeliveryStatus());
            }
        }
    }
}
