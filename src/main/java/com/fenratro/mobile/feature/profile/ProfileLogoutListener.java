/*
 * Handles a click on the profile toolbar menu by logging the logout action and then telling the
 * profile view model that logout was clicked.
 */
package com.fenratro.mobile.feature.profile;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.mobile.FenratroLogService;

import kotlinx.coroutines.BuildersKt;

public final class ProfileLogoutListener implements Toolbar.OnMenuItemClickListener {
    public final ProfileFragment fragment;

    public ProfileLogoutListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final ProfileViewModel viewModel = this.fragment.getViewModel();
        ((FenratroLogService)viewModel.getLogService()).logUserAction("ProfileViewModel", "onLogoutClicked");
        viewModel.onLogoutClicked();
        // Returning true marks the click as consumed, whichever menu item was tapped.
        return true;
    }
}
