/*
 * A click listener that tells the manual round fragment's navigation controller to go up one
 * level, leaving the current screen.
 */
package com.fenratro.mobile.feature.rounds.create.scan;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final CreateRoundManualFragment fragment;

    public NavigateUpClickListener(CreateRoundManualFragment createRoundManualFragment) {
        this.fragment = createRoundManualFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
