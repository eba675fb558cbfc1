/*
 * Holds the rejected product amount dialog's views for ViewDataBinding: the amount field and its
 * layout, the step buttons, the reason dropdown and its layout, and the cancel and confirm
 * buttons. The constructor only stores the references it receives, and viewModel stays null until
 * assigned.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount.RejectedProductAmountViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

/**
 * Base for the rejected product amount dialog: the amount input with its step buttons, the reason
 * field and the confirm buttons.
 */
public abstract class ProductAmountDialogBinding extends ViewDataBinding {

    /**
     * The layout holds the hint and error state, while amountInput holds the typed text; code that
     * reads the amount uses amountInput.
     */
    public final TextInputLayout amountInputLayout;
    public final TextInputEditText amountInput;
    public final TextView assetName;
    /**
     * An AutoCompleteTextView, so it shows suggestions from an adapter that is set on it, not from
     * this class.
     */
    public final AutoCompleteTextView autoComplete;
    public final StyleAwareMaterialButton cancelButton;
    public final StyleAwareMaterialButton confirmButton;
    /**
     * decreaseButton and increaseButton share MaterialButton, and cancelButton and confirmButton
     * share StyleAwareMaterialButton, so swapped constructor arguments compile but invert the
     * actions.
     */
    public final MaterialButton decreaseButton;
    public final MaterialButton increaseButton;
    public final TextInputLayout reasonInputLayout;
    public final TextView titleText;

    public RejectedProductAmountViewModel viewModel;

    public ProductAmountDialogBinding(DataBindingComponent _bindingComponent, View _root,
            TextInputLayout amountInputLayout, TextInputEditText amountInput, TextView assetName,
            AutoCompleteTextView autoComplete, StyleAwareMaterialButton cancelButton,
            StyleAwareMaterialButton confirmButton, MaterialButton decreaseButton,
            MaterialButton increaseButton, TextInputLayout reasonInputLayout, TextView titleText) {
        // 7 is the local field count passed to ViewDataBinding; the (Object) cast selects its
        // Object-typed constructor.
        super((Object) _bindingComponent, _root, 7);
        this.amountInputLayout = amountInputLayout;
        this.amountInput = amountInput;
        this.assetName = assetName;
        this.autoComplete = autoComplete;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.reasonInputLayout = reasonInputLayout;
        this.titleText = titleText;
    }
}
