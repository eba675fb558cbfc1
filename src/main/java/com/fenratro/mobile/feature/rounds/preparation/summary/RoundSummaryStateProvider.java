/*
 * Saves the summary view model's FAB-tapped flag into a Bundle whenever the saved-state registry
 * asks this provider for its state.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import kotlin.Pair;

public final class RoundSummaryStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final RoundPreparationSummaryViewModel viewModel;

    public RoundSummaryStateProvider(RoundPreparationSummaryViewModel viewmodel) {
        this.viewModel = viewmodel;
    }

    @Override
    public final Bundle saveState() {
        // The value is stored under "fabTappedKey", so any code that restores it must read that
        // exact key.
        return BundleKt.bundleOf(new Pair[]{new Pair<>("fabTappedKey", viewModel.getFabTapped().getValue())});
    }
}
