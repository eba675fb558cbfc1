/*
 * Clears the scanning view model's pendingReassign when the reassign dialog is cancelled instead
 * of answered, so no stale reassign stays pending for a later confirmation.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import android.content.DialogInterface;

public final class ReassignDialogCancelListener implements DialogInterface.OnCancelListener {
    public final RoundPreparationScanningFragment fragment;

    public ReassignDialogCancelListener(RoundPreparationScanningFragment roundPreparationScanningFragment) {
        this.fragment = roundPreparationScanningFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.getScannerViewModel().pendingReassign = null;
    }
}
