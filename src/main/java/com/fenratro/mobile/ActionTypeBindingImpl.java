/*
 * Pushes a MetadataModel.DateTimeInput onto four views: label visibility and text, the helper
 * label, and the input layout colors. Setting the model or calling invalidateAll sets a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits under the object's lock
 * and applies every value in one pass. Both bits fall under the mask 0x3, so any change redraws
 * all four views.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.metadata.MetadataLabel;
import com.fenratro.mobile.feature.metadata.MetadataModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class ActionTypeBindingImpl extends ActionTypeBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_text, 4);
    }

    public ActionTypeBindingImpl(DataBindingComponent bindingComponent, View root, TextView labelView,
            TextInputEditText inputEditText, TextView helperView, TextInputLayout inputLayout) {
        super(bindingComponent, root, labelView, inputEditText, helperView, inputLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them; 0x2 alone is enough because every
                // check in executeBindings masks with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from the setter or from
            // invalidateAll; the read uses the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false, and a value of the wrong
        // type for id 23 throws ClassCastException at the cast.
        if (23 == variableId) {
            setDateTimeInput((com.fenratro.mobile.feature.metadata.MetadataModel.DateTimeInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDateTimeInput(com.fenratro.mobile.feature.metadata.MetadataModel.DateTimeInput DateTimeInput) {
        this.mDateTimeInput = DateTimeInput;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter called during this pass
        // raises a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MetadataModel.DateTimeInput dateTimeInput = mDateTimeInput;
        boolean dateTimeInputVisible = false;
        Integer dateTimeInputTextRes = null;
        MetadataLabel dateTimeInputLabel = null;
        String dateTimeInputColor = null;
        int dateTimeInputTextResUnboxed = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the locals keep their defaults: label hidden, helper label null,
            // color null and text resource 0.
            if (dateTimeInput != null) {
                dateTimeInputColor = dateTimeInput.getPrimaryColor();
                dateTimeInputLabel = dateTimeInput.getLabel();
                dateTimeInputVisible = dateTimeInput.isVisible;
                dateTimeInputTextRes = dateTimeInput.textRes;
            }
            // safeUnbox turns a null textRes into 0, so a model whose textRes is null binds 0
            // instead of throwing on unboxing.
            dateTimeInputTextResUnboxed = ViewDataBinding.safeUnbox(dateTimeInputTextRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdaptersKt.setVisible(this.labelView, dateTimeInputVisible);
            TextViewAdaptersKt.setTextRes(this.labelView, dateTimeInputTextResUnboxed);
            TextViewAdaptersKt.setMetadataLabel(this.helperView, dateTimeInputLabel);
            PrimaryColorAdaptersKt.applyTextInputColors(this.inputLayout, dateTimeInputColor);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): dateTimeInput
        flag 1 (0x2L): null
    flag mapping end*/
}
