/*
 * Abstract binding for the barcode input item layout: it holds the text field, its layout and
 * icon, plus the barcode input model that a subclass stores through setBarcodeInput. inflate
 * builds the concrete binding from item_barcode_input with the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.metadata.barcode.BarcodeInputUiModel;

public abstract class BarcodeInputBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        // There are no observable fields; this 0 matches the local field count the constructor
        // passes to ViewDataBinding.
        LOCAL_FIELD_COUNT = 0;
    }

    public final TextInputEditText textInput;
    public final TextInputLayout inputLayout;
    public final ImageView inputIcon;

    /**
     * Written by setBarcodeInput in the subclass and read when bindings run.
     */
    public BarcodeInputUiModel.BarcodeInput mBarcodeInput;

    public BarcodeInputBinding(DataBindingComponent bindingComponent, View root, TextInputEditText textInput,
                               TextInputLayout inputLayout, ImageView inputIcon) {
        super((Object) bindingComponent, root, 0);
        this.textInput = textInput;
        this.inputLayout = inputLayout;
        this.inputIcon = inputIcon;
    }

    public abstract void setBarcodeInput(BarcodeInputUiModel.BarcodeInput barcodeInput);

    public static BarcodeInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the concrete binding for this layout, typed as this abstract
        // class.
        return ViewDataBinding.<BarcodeInputBinding>inflateInternal(inflater, R.layout.item_barcode_input, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
