/*
 * Click listener that asks the fragment's navigation controller to navigate up one level; the
 * boolean result of navigateUp is ignored.
 */
package com.fenratro.mobile.feature.driver.mission.select.hub;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class NavigateUpClickListener implements View.OnClickListener {

    public final SelectHubFragment fragment;

    public NavigateUpClickListener(
            final SelectHubFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        FragmentKt.findNavController(fragment).navigateUp();
    }

}
