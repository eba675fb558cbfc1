/*
 * Click handler for the two step buttons of the amount dialog. Case 0 adds one to the amount
 * through the held binding, and any other case subtracts one; both go through the dialog
 * companion's adjustAmount.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity;

import android.view.View;

import com.fenratro.mobile.AmountInputDialogBinding;

public final class AmountStepClickListener implements View.OnClickListener {
    // 0 increments the amount, any other value decrements it
    public final int caseId;
    public final AmountInputDialogBinding binding;

    public AmountStepClickListener(AmountInputDialog amountInputDialog, AmountInputDialogBinding amountInputDialogBinding, int i) {
        this.caseId = i;
        this.binding = amountInputDialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The case id is fixed at construction, so each button needs its own listener instance,
        // built with 0 or with another value.
        int i = this.caseId;
        AmountInputDialogBinding amountInputDialogBinding = this.binding;
        switch (i) {
            case 0:
                AmountInputDialog.Companion.adjustAmount(1, amountInputDialogBinding);
                return;
            default:
                AmountInputDialog.Companion.adjustAmount(-1, amountInputDialogBinding);
                return;
        }
    }
}
