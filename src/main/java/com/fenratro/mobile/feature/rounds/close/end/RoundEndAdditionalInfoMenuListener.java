/*
 * Handles toolbar menu clicks on the round end additional info screen. It logs an onClearClicked
 * user action and then clears the metadata view model. The clicked item is never inspected, so
 * every menu item does the same thing, and returning true reports the click as handled.
 */
package com.fenratro.mobile.feature.rounds.close.end;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fenratro.mobile.FenratroLogService;

public final class RoundEndAdditionalInfoMenuListener implements Toolbar.OnMenuItemClickListener {
    public final RoundEndAdditionalInfoFragment fragment;

    public RoundEndAdditionalInfoMenuListener(RoundEndAdditionalInfoFragment roundEndAdditionalInfoFragment) {
        this.fragment = roundEndAdditionalInfoFragment;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem it) {
        RoundEndAdditionalInfoViewModel viewModel = this.fragment.getViewModel();
        ((FenratroLogService) viewModel.logService).logUserAction("RoundEndAdditionalInfoViewModel", "onClearClicked");
        viewModel.metadataViewModel.clear();
        return true;
    }
}
