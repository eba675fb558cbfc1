/*
 * Supplies the saved-state registry with a Bundle holding the view model's on-site flag under the
 * key "arrivedAtLocationVisibility". The flag is read when saveState is called, so the Bundle
 * holds the LiveData's value at that moment.
 */
package com.fenratro.mobile.feature.parcel.detail;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import kotlin.Pair;

public final class ArrivedAtLocationStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final TaskDetailViewModel viewModel;

    public ArrivedAtLocationStateProvider(final TaskDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Bundle saveState() {
        return BundleKt.bundleOf(new Pair[] { new Pair<>("arrivedAtLocationVisibility", this.viewModel.isOnSiteUpdated().getValue()) });
    }
}
