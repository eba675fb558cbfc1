/*
 * Handles the back control of the round end additional info screen. It asks the fragment's
 * navigation controller to navigate up, and ignores the Boolean result of that call.
 */
package com.fenratro.mobile.feature.rounds.close.end;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class RoundEndAdditionalInfoBackClickListener implements View.OnClickListener {
    public final RoundEndAdditionalInfoFragment fragment;

    public RoundEndAdditionalInfoBackClickListener(RoundEndAdditionalInfoFragment roundEndAdditionalInfoFragment) {
        this.fragment = roundEndAdditionalInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
