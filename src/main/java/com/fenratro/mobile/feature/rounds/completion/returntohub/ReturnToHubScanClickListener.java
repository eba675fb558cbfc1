/*
 * Handles the two buttons of the return to hub scan screen. Id 0 logs a back click and then calls
 * the fragment's navigation controller. Any other id logs a confirm-and-proceed click and hands
 * confirmation to the scan view model. Each click is logged under the ReturnToHubScanFragment tag
 * before its action runs.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;

public final class ReturnToHubScanClickListener implements View.OnClickListener {
    // Selects which button this listener handles.
    public final int id;
    public final ReturnToHubScanFragment fragment;

    public ReturnToHubScanClickListener(ReturnToHubScanFragment returnToHubScanFragment, int i) {
        this.id = i;
        this.fragment = returnToHubScanFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.id) {
            case 0:
                ((FenratroLogService) this.fragment.getLogService()).logUserAction("ReturnToHubScanFragment", "onBackClicked");
                FragmentKt.findNavController(this.fragment).f();
                return;
            default:
                ((FenratroLogService) this.fragment.getLogService()).logUserAction("ReturnToHubScanFragment", "onConfirmAndProceedClicked");
                this.fragment.getScanViewModel().onConfirmClicked();
                return;
        }
    }
}
