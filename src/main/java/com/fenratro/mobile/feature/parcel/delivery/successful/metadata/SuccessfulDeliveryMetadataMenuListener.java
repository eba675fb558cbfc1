/*
 * Handles toolbar clicks on the metadata screen: only the delete item is consumed, and it logs the
 * user action and then clears every value in the view model's delegate.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;

public final class SuccessfulDeliveryMetadataMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ParcelSuccessfulDeliveryMetadataFragment fragment;

    public SuccessfulDeliveryMetadataMenuListener(ParcelSuccessfulDeliveryMetadataFragment parcelSuccessfulDeliveryMetadataFragment) {
        this.fragment = parcelSuccessfulDeliveryMetadataFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false leaves any other menu item unconsumed, so the toolbar passes it on.
        if (menuItem.getItemId() != R.id.delete) {
            return false;
        }
        ParcelSuccessfulDeliveryMetadataViewModel viewModel = this.fragment.getViewModel();
        ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelSuccessfulDeliveryMetadataViewModel", "onDeleteClicked");
        viewModel.getDelegate().clearAllValues();
        return true;
    }
}
