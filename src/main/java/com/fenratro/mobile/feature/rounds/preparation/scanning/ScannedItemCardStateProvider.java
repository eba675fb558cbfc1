/*
 * Supplies the saved-state registry with a Bundle holding the item card view model's current
 * scanned group id and round step id, under the keys "scannedGroupId" and "roundStepIdForGroup".
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import kotlin.Pair;

public final class ScannedItemCardStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final ScannedItemCardViewModel viewModel;

    public ScannedItemCardStateProvider(ScannedItemCardViewModel scannedItemCardViewModel) {
        this.viewModel = scannedItemCardViewModel;
    }

    @Override
    public final Bundle saveState() {
        Pair[] pairs = new Pair[2];
        ScannedItemCardViewModel scannedItemCardViewModel = this.viewModel;
        // getValue() may return null. bundleOf stores a null value as a null entry, so both keys
        // are written even when no group has been scanned.
        Object scannedGroupId = scannedItemCardViewModel.scannedGroupId.getValue();
        pairs[0] = new Pair<>("scannedGroupId", scannedGroupId);
        Object roundStepIdForGroup = scannedItemCardViewModel.roundStepIdForGroup.getValue();
        pairs[1] = new Pair<>("roundStepIdForGroup", roundStepIdForGroup);
        return BundleKt.bundleOf(pairs);
    }
}
