/*
 * Applies the AddBarcode model's primary color to the input layout and the image button.
 * setBarcode or invalidateAll sets a dirty bit and requests a rebind. executeBindings clears the
 * bits under the lock and, when bit 0x1 or 0x2 is set, colors both views from one value.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.metadata.barcode.BarcodeInputUiModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class AddBarcodeBindingImpl extends AddBarcodeBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_text, 3);
    }

    public AddBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, TextInputEditText inputEditText,
            TextInputLayout inputLayout, ImageButton inputButton) {
        super(bindingComponent, root, inputEditText, inputLayout, inputButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 is enough because the only check masks with 0x3.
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
        // Id 23 is the only accepted variable; other ids return false and leave the model
        // untouched.
        if (23 == variableId) {
            setBarcode((com.fenratro.mobile.feature.metadata.barcode.BarcodeInputUiModel.AddBarcode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBarcode(com.fenratro.mobile.feature.metadata.barcode.BarcodeInputUiModel.AddBarcode Barcode) {
        this.mBarcode = Barcode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setBarcode call during this pass
            // raises a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BarcodeInputUiModel.AddBarcode barcode = mBarcode;
        String barcodeColor = null;
        // A null model leaves barcodeColor null, and that null is still passed to both color
        // adapters. For example, after setBarcode(null) the views receive a null color instead of
        // keeping the old one.
        if ((dirtyFlags & 0x3L) != 0 && barcode != null) {
            barcodeColor = barcode.getPrimaryColor();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PrimaryColorAdaptersKt.applyTextInputColors(this.inputLayout, barcodeColor);
            PrimaryColorAdaptersKt.applyImageTint(this.inputButton, barcodeColor);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): barcode
        flag 1 (0x2L): null
    flag mapping end*/
}
