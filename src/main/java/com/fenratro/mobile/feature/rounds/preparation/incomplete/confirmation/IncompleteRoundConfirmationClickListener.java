/*
 * Handles the confirm and cancel buttons of the incomplete-round confirmation dialog, chosen by
 * mode. Both buttons log the user action and then close the dialog with navigateUp. Only confirm
 * also publishes a fragment result first, so a listener on the request key sees a result only when
 * the user confirmed.
 */
package com.fenratro.mobile.feature.rounds.preparation.incomplete.confirmation;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;

import kotlin.Pair;

public final class IncompleteRoundConfirmationClickListener implements View.OnClickListener {
    public final int mode;
    public final IncompleteRoundConfirmationDialog dialog;

    public IncompleteRoundConfirmationClickListener(IncompleteRoundConfirmationDialog incompleteRoundConfirmationDialog, int mode) {
        this.mode = mode;
        this.dialog = incompleteRoundConfirmationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                IncompleteRoundConfirmationDialog incompleteRoundConfirmationDialog = this.dialog;
                incompleteRoundConfirmationDialog.getLogService().logUserAction("IncompleteRoundConfirmationDialog", "onConfirmClicked");
                // The result goes out under request key "startRoundConfirmationResult" with the
                // boolean true under "startRoundConfirmation". It is set before navigateUp so that
                // it is posted while the dialog is still the current destination.
                FragmentKt.setFragmentResult(incompleteRoundConfirmationDialog, "startRoundConfirmationResult", BundleKt.bundleOf(new Pair("startRoundConfirmation", Boolean.TRUE)));
                androidx.navigation.fragment.FragmentKt.findNavController(incompleteRoundConfirmationDialog).navigateUp();
                return;
            default:
                IncompleteRoundConfirmationDialog incompleteRoundConfirmationDialog2 = this.dialog;
                // Cancel sets no fragment result, so a listener can tell a cancel apart from a
                // confirm only by the missing result.
                incompleteRoundConfirmationDialog2.getLogService().logUserAction("IncompleteRoundConfirmationDialog", "onCancelClicked");
                androidx.navigation.fragment.FragmentKt.findNavController(incompleteRoundConfirmationDialog2).navigateUp();
                return;
        }
    }
}
