/*
 * Writes the current on-site visibility flag into a Bundle whenever the saved-state registry asks
 * this provider for its state.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import kotlin.Pair;

public final class ArrivedAtLocationStateProvider implements SavedStateRegistry.SavedStateProvider {
  public final RoundStepDetailViewModel viewModel;

  public ArrivedAtLocationStateProvider(RoundStepDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Bundle saveState() {
    Pair[] pairs = new Pair[1];
    // Whatever isOnSiteUpdated holds at save time is stored as is, including null if it was never
    // set.
    Object visibility = viewModel.isOnSiteUpdated().getValue();
    pairs[0] = new Pair<>("arrivedAtLocationVisibility", visibility);
    return BundleKt.bundleOf(pairs);
  }
}
