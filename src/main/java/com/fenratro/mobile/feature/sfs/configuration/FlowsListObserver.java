/*
 * Observes a string value and uses it to trigger a one-time fetch of flows in the configuration
 * view model.
 */
package com.fenratro.mobile.feature.sfs.configuration;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import java.util.Collection;

import kotlinx.coroutines.BuildersKt;

public final class FlowsListObserver implements Observer<String> {
    public final SfsConfigurationViewModel viewModel;

    public FlowsListObserver(SfsConfigurationViewModel sfsConfigurationViewModel) {
        this.viewModel = sfsConfigurationViewModel;
    }

    // Loads the flows only while none are loaded yet.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(String value) {
        value.getClass();
        Collection collection = (Collection) this.viewModel.getFlows().getValue();
        // A null list and an empty list both count as not loaded. Once any flow is present, later
        // values are ignored, so a changed value does not fetch again.
        if (collection == null || collection.isEmpty()) {
            this.viewModel.getFlowsList(value);
        }
    }
}
