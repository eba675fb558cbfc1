/*
 * Consumes only the delete item on the task metadata toolbar. It logs the user action under the
 * view model's name and clears all values through the view model, and it returns false for every
 * other item so this listener leaves them unhandled.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.metadata;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;

public final class TaskMetadataMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ParcelFailureTaskMetadataFragment fragment;

    public TaskMetadataMenuListener(ParcelFailureTaskMetadataFragment parcelFailureTaskMetadataFragment) {
        this.fragment = parcelFailureTaskMetadataFragment;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.delete) {
            return false;
        }
        ParcelFailureTaskMetadataViewModel viewModel = this.fragment.getViewModel();
        ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelFailureTaskMetadataViewModel", "onDeleteClicked");
        // clearAllValues is called on the task view model itself, not on a nested metadata view
        // model as on the item screen.
        viewModel.clearAllValues();
        return true;
    }
}
