/*
 * Forwards a click on one of the amount dialog's step buttons to
 * RejectedProductAmountDialog.adjustAmount, passing a fixed step and the dialog's binding. The
 * kind chosen at construction decides the sign of the step, so one class serves both the increase
 * button and the decrease button.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount;

import android.view.View;

import com.fenratro.mobile.ProductAmountDialogBinding;

public final class AmountStepClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductAmountDialogBinding binding;
    public final RejectedProductAmountDialog dialog;

    public AmountStepClickListener(RejectedProductAmountDialog rejectedProductAmountDialog, ProductAmountDialogBinding productAmountDialogBinding, int i) {
        this.kind = i;
        this.dialog = rejectedProductAmountDialog;
        this.binding = productAmountDialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ProductAmountDialogBinding productAmountDialogBinding = this.binding;
        RejectedProductAmountDialog rejectedProductAmountDialog = this.dialog;
        // Kind 0 steps by +1.0, and any other kind, not only 1, steps by -1.0.
        switch (i) {
            case 0:
                rejectedProductAmountDialog.adjustAmount(1.0d, productAmountDialogBinding);
                return;
            default:
                rejectedProductAmountDialog.adjustAmount(-1.0d, productAmountDialogBinding);
                return;
        }
    }
}
