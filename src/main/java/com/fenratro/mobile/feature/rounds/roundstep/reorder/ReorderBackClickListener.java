/*
 * Handles a tap on the reorder screen's back control by writing a user-action log entry for the
 * fragment and then navigating one level up the fragment's navigation graph.
 */
package com.fenratro.mobile.feature.rounds.roundstep.reorder;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;

public final class ReorderBackClickListener implements View.OnClickListener {
    public final ReorderRoundStepListFragment fragment;

    public ReorderBackClickListener(ReorderRoundStepListFragment reorderRoundStepListFragment) {
        this.fragment = reorderRoundStepListFragment;
    }

    /**
     * The log entry is written first, so it is recorded before navigateUp pops this screen and the
     * fragment leaves the screen.
     */
    public final void onClick(View view) {
        ReorderRoundStepListFragment reorderRoundStepListFragment = this.fragment;
        ((FenratroLogService) reorderRoundStepListFragment.getLogService()).logUserAction("ReorderRoundStepListFragment", "onBackClicked");
        FragmentKt.findNavController(reorderRoundStepListFragment).navigateUp();
    }
}
