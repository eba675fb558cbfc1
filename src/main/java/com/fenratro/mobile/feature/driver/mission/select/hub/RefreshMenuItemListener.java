/*
 * Toolbar menu listener that reacts only to the refresh item: it logs the click and re-publishes
 * the current value of the round selection view model's screen state flow so its collectors run
 * again.
 */
package com.fenratro.mobile.feature.driver.mission.select.hub;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;

import java.time.OffsetDateTime;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RefreshMenuItemListener implements Toolbar.OnMenuItemClickListener {

    public final SelectHubFragment fragment;

    public RefreshMenuItemListener(
            final SelectHubFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        // Any other item id returns false, leaving that click for other handling.
        boolean isHandled = false;

        if (item.getItemId() == R.id.refresh) {
            isHandled = true;
            final SelectHubViewModel viewModel = fragment.getViewModel();
            ((FenratroLogService) viewModel.getLogService()).logUserAction("SelectHubViewModel", "onRefreshClicked");
            final MutableStateFlow refreshDate = viewModel.getRoundSelectionFlowViewModel().getScreenStateFlow();
            // The flow is read as holding an OffsetDateTime; if it holds null, both writes below
            // keep it null and nothing new is published.
            final OffsetDateTime currentDate = (OffsetDateTime) refreshDate.getValue();
            // Clear and restore the same value so collectors receive a fresh emission
            refreshDate.setValue(null);
            refreshDate.setValue(currentDate);
        }

        return isHandled;
    }

}
