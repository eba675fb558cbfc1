/*
 * Handles the dashboard toolbar menu and reacts only to the refresh item, by asking the view model
 * to refresh. Any other item returns false, so its click is not consumed.
 */
package com.fenratro.mobile.feature.dashboard;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fenratro.mobile.R;

public final class DashboardMenuListener implements Toolbar.OnMenuItemClickListener {

    public final DashboardFragment fragment;

    public DashboardMenuListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.refresh) return false;
        this.fragment.getViewModel().refresh();
        return true;
    }
}
