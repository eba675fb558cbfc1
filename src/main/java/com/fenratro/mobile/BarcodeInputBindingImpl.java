/*
 * Applies the barcode input model's primary color to the input layout and icon. setBarcodeInput
 * stores the model and sets bit 0x1, and invalidateAll sets bit 0x2. When either bit is set,
 * executeBindings reads the color and passes it to both color adapters. Nothing is observed, so
 * onFieldChange never requests a rebind.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BarcodeInputBindingImpl extends BarcodeInputBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barcode_input, 3);
    }

    public BarcodeInputBindingImpl(DataBindingComponent bindingComponent, View root, TextInputEditText textInput,
            TextInputLayout inputLayout, ImageView inputIcon) {
        // mDirtyFlags has no initializer and this constructor requests nothing. No color is
        // applied until setBarcodeInput or invalidateAll is called.
        super(bindingComponent, root, textInput, inputLayout, inputIcon);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is handled, and it goes through setBarcodeInput so the dirty bit and
        // the notification happen in one place. Any other id returns false.
        if (23 == variableId) {
            setBarcodeInput((com.fenratro.mobile.feature.metadata.barcode.BarcodeInputUiModel.BarcodeInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBarcodeInput(com.fenratro.mobile.feature.metadata.barcode.BarcodeInputUiModel.BarcodeInput BarcodeInput) {
        this.mBarcodeInput = BarcodeInput;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since nothing is registered for observation.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenratro.mobile.feature.metadata.barcode.BarcodeInputUiModel.BarcodeInput barcodeInput = mBarcodeInput;
        java.lang.String barcodeInputPrimaryColor = null;

        // 0x3 covers both bits, so a new model and a full invalidation take the same path. For
        // example, after invalidateAll dirtyFlags is 0x2, 0x2 & 0x3 = 0x2, and the color is
        // applied. A null model passes a null color to both adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (barcodeInput != null) {
                    // read barcodeInput.primaryColor
                    barcodeInputPrimaryColor = barcodeInput.getPrimaryColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextInputColors(this.inputLayout, barcodeInputPrimaryColor);
                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyImageTint(this.inputIcon, barcodeInputPrimaryColor);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): barcodeInput
        flag 1 (0x2L): null
    flag mapping end*/
}
