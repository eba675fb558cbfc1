/*
 * Saves the failure-delivery flow state into a Bundle when the SavedStateRegistry asks for it. The
 * Bundle holds the current step by enum name, the current item index, and the chosen reason's id,
 * label, custom description and proof image path, each under its own fixed key.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import kotlin.Pair;

public final
class ParcelFailureDeliveryStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final ParcelFailureDeliverySharedViewModel viewModel;

    public
    ParcelFailureDeliveryStateProvider(ParcelFailureDeliverySharedViewModel parcelFailureDeliverySharedViewModel) {
        this.viewModel = parcelFailureDeliverySharedViewModel;
    }

    @Override
    public final
    Bundle saveState() {
        ParcelFailureDeliverySharedViewModel viewModel = this.viewModel;
        ParcelFailureDeliveryFlowStep step = (ParcelFailureDeliveryFlowStep) viewModel.getCurrentStep().getValue();
        // The step is stored as its enum name string, or as null when no step is set.
        String stepName = step != null ? step.name() : null;
        Pair stepPair = new Pair<>("currentFlowStepFailFlow", stepName);
        // The index is stored as is, including null.
        Object itemIndex = viewModel.getCurrentItemIndex().getValue();
        Pair itemIndexPair = new Pair<>("currentParcelItemIndexFailFlow", itemIndex);
        ChosenFailedReason reason = viewModel.getChosenReason();
        // With no chosen reason, all four reason keys hold null, so the Bundle has the same six
        // keys either way.
        String reasonId = reason != null ? reason.getId() : null;
        Pair reasonIdPair = new Pair<>("failedReasonIdFailFlow", reasonId);
        String reasonLabel = reason != null ? reason.getLabel() : null;
        Pair reasonLabelPair = new Pair<>("failedReasonLabelFailFlow", reasonLabel);
        String reasonDescription = reason != null ? reason.getCustomDescription() : null;
        Pair reasonDescriptionPair = new Pair<>("failedReasonDescriptionFailFlow", reasonDescription);
        String proofImagePath = reason != null ? reason.getProofImagePath() : null;
        return BundleKt.bundleOf(stepPair, itemIndexPair, reasonIdPair, reasonLabelPair, reasonDescriptionPair,
                new Pair<>("failedProofImagePathFailFlow", proofImagePath));
    }
}
