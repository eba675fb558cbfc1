/*
 * Handles a tap on the returned-items summary's back control by logging the user action under the
 * fragment's name and then navigating one level up from the fragment.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;

public final class ReturnedItemsSummaryBackClickListener implements View.OnClickListener {
    public final ReturnedItemsSummaryFragment fragment;

    public ReturnedItemsSummaryBackClickListener(ReturnedItemsSummaryFragment returnedItemsSummaryFragment) {
        this.fragment = returnedItemsSummaryFragment;
    }

    /**
     * Logging happens before navigateUp, so the action is recorded even though this screen is left
     * immediately afterwards.
     */
    public final void onClick(View view) {
        ReturnedItemsSummaryFragment returnedItemsSummaryFragment = this.fragment;
        ((FenratroLogService) returnedItemsSummaryFragment.getLogService()).logUserAction("ReturnedItemsSummaryFragment", "onBackClicked");
        FragmentKt.findNavController(returnedItemsSummaryFragment).navigateUp();
    }
}
