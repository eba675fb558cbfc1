/*
 * Handles toolbar clicks on the item metadata screen; only the delete item is consumed, and it
 * logs the action and then clears all values of the nested MetadataViewModel.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;

public final class SuccessfulItemMetadataMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ParcelSuccessfulItemMetadataFragment fragment;

    public SuccessfulItemMetadataMenuListener(ParcelSuccessfulItemMetadataFragment parcelSuccessfulItemMetadataFragment) {
        this.fragment = parcelSuccessfulItemMetadataFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false leaves other menu items unconsumed.
        if (menuItem.getItemId() != R.id.delete) {
            return false;
        }
        ParcelSuccessfulItemMetadataViewModel viewModel = this.fragment.getViewModel();
        ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelSuccessfulItemMetadataViewModel", "onDeleteClicked");
        // Clears the per-item metadata form held by getMetadataViewModel, not a delegate as in the
        // parcel-level listener.
        viewModel.getMetadataViewModel().clearAllValues();
        return true;
    }
}
