/*
 * Handles toolbar menu clicks on the item metadata screen and consumes only the delete item. For
 * delete, it logs the user action and clears every value held by the metadata view model nested in
 * the fragment's view model.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.items;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;

public final class ItemMetadataMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ParcelFailureItemMetadataFragment fragment;

    public ItemMetadataMenuListener(ParcelFailureItemMetadataFragment parcelFailureItemMetadataFragment) {
        this.fragment = parcelFailureItemMetadataFragment;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false leaves every other menu id unhandled by this listener.
        if (menuItem.getItemId() != R.id.delete) {
            return false;
        }
        ParcelFailureItemMetadataViewModel viewModel = this.fragment.getViewModel();
        ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelFailureItemMetadataViewModel", "onDeleteClicked");
        // The clear goes to the nested metadata view model directly, while the task screen's
        // listener calls clearAllValues on its own view model.
        viewModel.getMetadataViewModel().clearAllValues();
        return true;
    }
}
