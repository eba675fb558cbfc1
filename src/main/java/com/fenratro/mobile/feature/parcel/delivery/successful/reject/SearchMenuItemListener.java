/*
 * Toolbar menu handler on the rejected products screen. Any menu item click navigates to the
 * reject products search screen through the fragment's navigation extension.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.ActionOnlyNavDirections;

import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.mobile.R;

public final class SearchMenuItemListener implements Toolbar.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The clicked item is not checked, so every menu item triggers this navigation.
        FragmentExtensionsKt.a(fragment).navigate(
                new ActionOnlyNavDirections(R.id.action_rejectedProductsFragment_to_rejectProductsSearchFragment)
        );
        // Returning true marks the click as handled for the toolbar.
        return true;
    }

    public final RejectedProductsFragment fragment;

    public SearchMenuItemListener(RejectedProductsFragment fragment) {
        this.fragment = fragment;
    }
}
