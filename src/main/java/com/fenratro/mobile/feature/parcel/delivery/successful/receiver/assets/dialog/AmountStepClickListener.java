/*
 * Step buttons for the amount dialog. Kind 0 adds one to the amount through
 * AssetAmountDialog.incrementAmount on the captured binding, and any other kind subtracts one.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog;

import android.view.View;

import com.fenratro.mobile.AssetAmountDialogBinding;

public final class AmountStepClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The helper is static and works on the binding, so this listener holds no
                // reference to the dialog itself.
                AssetAmountDialog.incrementAmount(binding, 1);
                break;
            case 1:
            default:
                AssetAmountDialog.incrementAmount(binding, -1);
                break;
        }
    }

    public AmountStepClickListener(AssetAmountDialogBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    public final int kind;
    public final AssetAmountDialogBinding binding;
}
