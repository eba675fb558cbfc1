/*
 * Handles the toolbar delete item by logging the click and then clearing every value held by the
 * vehicle info view model's metadata view model.
 */
package com.fenratro.mobile.feature.rounds.preparation.vehicle;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fenratro.mobile.FenratroLogService;

public final class VehicleDeleteMenuListener implements Toolbar.OnMenuItemClickListener {

    public final VehicleInfoFragment fragment;

    public VehicleDeleteMenuListener(VehicleInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        VehicleInfoViewModel model = this.fragment.getViewModel();
        ((FenratroLogService) model.getLogService()).logUserAction("VehicleInfoViewModel", "onDeleteClicked");
        model.getMetadataViewModel().clearAllValues();

        // Returning true marks the menu click as consumed, so no further handling of that item
        // follows.
        return true;
    }
}
