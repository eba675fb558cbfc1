/*
 * Navigates one step up the task details fragment's navigation back stack when the attached view
 * is clicked; the clicked view itself is not used.
 */
package com.fenratro.mobile.feature.sfs.details;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final SfsTaskDetailsFragment fragment;

    public NavigateUpClickListener(SfsTaskDetailsFragment sfsTaskDetailsFragment) {
        this.fragment = sfsTaskDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
