/*
 * Hides the soft keyboard when the watched view loses focus, using the root view of the dialog
 * binding as the target.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount;

import android.view.View;

import com.fenratro.mobile.ProductAmountDialogBinding;
import com.fenratro.mobile.shared.extensions.ViewExtKt;

public final class HideKeyboardOnFocusLostListener implements View.OnFocusChangeListener {

    public final ProductAmountDialogBinding binding;

    public HideKeyboardOnFocusLostListener(ProductAmountDialogBinding productAmountDialogBinding) {
        this.binding = productAmountDialogBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Only a loss of focus acts. root.getClass() throws NullPointerException if the binding
        // returns no root.
        if (!z) {
            View root = this.binding.getRoot();
            root.getClass();
            ViewExtKt.hideKeyboard(root);
        }
    }
}
