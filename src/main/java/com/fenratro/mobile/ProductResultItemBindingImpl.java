/*
 * Binds a search result into its row by sending the result's primary colour to the action button
 * and its display name to the label. setResult stores the model, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and, if
 * either is set, applies both values, passing null for each when no result is set.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductResultUiModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public class ProductResultItemBindingImpl extends ProductResultItemBinding  {

    /**
     * Takes the button and label directly from the caller rather than mapping them from the root
     * view.
     */
    public ProductResultItemBindingImpl(DataBindingComponent bindingComponent, View root, StyleAwareMaterialButton button,
            TextView view1) {
        super(bindingComponent, root, button, view1);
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
        // Uses id 23, the same id the other row bindings here accept for their single variable.
        if (23 == variableId) {
            setResult((ReturnedProductResultUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setResult(ReturnedProductResultUiModel Result) {
        this.mResult = Result;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultPrimaryColor = null;
        java.lang.String resultDisplayName = null;
        ReturnedProductResultUiModel result = mResult;

        // Example: after setResult the flags are 0x1, 0x1 & 0x3 is nonzero, and the colour and the
        // name are re-applied together.
        if ((dirtyFlags & 0x3L) != 0) {
                if (result != null) {
                    // read result.primaryColor
                    resultPrimaryColor = result.getPrimaryColor();
                    // read result.displayName
                    resultDisplayName = result.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PrimaryColorAdaptersKt.applyPrimary(this.actionButton, resultPrimaryColor);
            TextViewBindingAdapter.setText(this.labelView, resultDisplayName);
        }
    }
    /**
     * Starts at zero, so hasPendingBindings reports false until setResult or invalidateAll sets a
     * bit.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
