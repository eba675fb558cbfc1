/*
 * Binds an ImageUploadViewModel.Option's text resource onto a single TextView. Bit 0x1 marks a new
 * option from setOption (variable id 17) and bit 0x2 a full invalidate. executeBindings acts on
 * either one by reading getTextRes and passing it to the text adapter.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.feature.profile.image.ImageUploadViewModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;

public class TextItemBindingImpl extends TextItemBinding  {

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bit with 0x2, which the 0x3 mask in
                // executeBindings accepts.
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
        if (17 == variableId) {
            setOption((ImageUploadViewModel.Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOption(ImageUploadViewModel.Option Option) {
        this.option = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageUploadViewModel.Option option = this.option;
        // Stays 0 when the option is null, and that 0 is still passed to setTextRes.
        int optionTextRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (option != null) {
                    // read option.textRes
                    optionTextRes = option.getTextRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setOption with a non-null option sets 0x1; 0x1 & 0x3 is non-zero, so its
            // text resource is read and applied on the next pass.
            TextViewAdaptersKt.setTextRes(this.textView, optionTextRes);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
