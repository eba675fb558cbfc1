/*
 * Serves both buttons of a rebind confirmation dialog, with kind choosing the button. Kind 0
 * confirms the reassign held in the scanning view model's pendingReassign, and any other kind
 * discards it; both dismiss the dialog.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import android.content.DialogInterface;



public final class NfcRebindDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RoundPreparationScanningFragment fragment;

    public NfcRebindDialogClickListener(RoundPreparationScanningFragment roundPreparationScanningFragment, int i) {
        this.kind = i;
        this.fragment = roundPreparationScanningFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                RoundPreparationScanningViewModel scannerViewModel = this.fragment.getScannerViewModel();
                RoundPreparationScanningViewModel.PendingReassign pendingReassign = scannerViewModel.pendingReassign;
                if (pendingReassign != null) {
                    // The field is cleared before confirming, so a second click finds null and
                    // cannot confirm the same reassign twice.
                    scannerViewModel.pendingReassign = null;
                    OnNfcRebindConfirmedKt.confirmNfcRebind(scannerViewModel, pendingReassign);
                }
                dialogInterface.dismiss();
                return;
            default:
                // Dropping the pending reassign here leaves nothing behind for a later dialog to
                // confirm by mistake.
                this.fragment.getScannerViewModel().pendingReassign = null;
                dialogInterface.dismiss();
                return;
        }
    }
}
