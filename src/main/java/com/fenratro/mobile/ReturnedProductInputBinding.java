/*
 * Declares the binding for one returned-product amount row: a text input layout and its edit text,
 * decrement and increment buttons, and an amount label. It leaves setModel to a concrete subclass.
 * The static inflate method builds a row from the item_returned_product_amount_input layout using
 * the default binding component, and getModel returns whatever that subclass has stored in mModel.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductInputUiModel;

/**
 * Abstract base for one returned-product amount row. mModel holds the row's
 * ReturnedProductInputUiModel, and setModel is left to subclasses.
 */
public abstract class ReturnedProductInputBinding extends ViewDataBinding {
    // The bound variable, as the generated binding keeps it.
    public ReturnedProductInputUiModel mModel;

    public final static int defaultValue = 0;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputEditText;

    public final MaterialButton decrementButton;

    public final MaterialButton incrementButton;

    public final TextView amountText;

    // With the setter, this makes model a property to Kotlin, so the list adapter's
    // "binding.model = item" calls setModel.
    public ReturnedProductInputUiModel getModel() { return mModel; }

    public ReturnedProductInputBinding(DataBindingComponent bindingComponent,
                                          View root,
                                          TextInputLayout inputLayout,
                                          TextInputEditText inputEditText,
                                          MaterialButton decrementButton,
                                          MaterialButton incrementButton,
                                          TextView amountText) {
        // Two local observable slots are reserved for change tracking in subclasses.
        super((Object) bindingComponent, root, 2);
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.amountText = amountText;
    }

    /**
     * Declared abstract, so getModel only returns what a subclass has stored in mModel and returns
     * null before that.
     */
    public abstract void setModel(ReturnedProductInputUiModel model);

    /**
     * Inflates the row layout with the app's default binding component. attachToRoot decides
     * whether the new view is added to root at once, or whether root is only used for layout
     * parameters.
     */
    public static ReturnedProductInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ReturnedProductInputBinding>inflateInternal(inflater, R.layout.item_returned_product_amount_input, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
