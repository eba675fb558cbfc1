/*
 * Toolbar menu handler for the metadata-before-preparation screen. It logs a delete click through
 * the view model's log service, then calls clearAllValues on the nested metadata view model.
 */
package com.fenratro.mobile.feature.rounds.preparation.metadata;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fenratro.mobile.FenratroLogService;

public final class MetadataDeleteMenuListener implements Toolbar.OnMenuItemClickListener {
    public final MetadataBeforePreparationFragment fragment;

    public MetadataDeleteMenuListener(MetadataBeforePreparationFragment metadataBeforePreparationFragment) {
        this.fragment = metadataBeforePreparationFragment;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MetadataBeforePreparationFragment metadataBeforePreparationFragment = this.fragment;
        MetadataBeforePreparationViewModel viewModel = metadataBeforePreparationFragment.getViewModel();
        ((FenratroLogService) viewModel.getLogService()).logUserAction("MetadataBeforePreparationViewModel", "onDeleteClicked");
        viewModel.getMetadataViewModel().clearAllValues();
        // Returning true tells the Toolbar the click was consumed. This happens for any menu item,
        // because the clicked item is never checked.
        return true;
    }
}
