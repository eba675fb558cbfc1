/*
 * Binds a yes/no metadata input to its views. setBooleanInput stores the input, sets bit 0x1 and
 * asks for a rebind, while invalidateAll sets 0x2 for a full pass. executeBindings reads the
 * label, the primary color and the error flag, then shows the label, toggles the hint and tints
 * both radio buttons. Nothing is observed, so the views update only when those two methods run.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.feature.metadata.MetadataLabel;
import com.fenratro.mobile.feature.metadata.MetadataModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class BooleanTypeBindingImpl extends BooleanTypeBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radio_group, 5);
    }

    /**
     * The constructor leaves mDirtyFlags at 0, so nothing is bound until setBooleanInput or
     * invalidateAll runs.
     */
    public BooleanTypeBindingImpl(DataBindingComponent component, View view, TextView hintView, TextView labelView,
            RadioButton optionOneButton, RadioGroup optionGroup, RadioButton optionTwoButton) {
        super(component, view, hintView, labelView, optionOneButton, optionGroup, optionTwoButton);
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
        // Any id other than 23 returns false, so the caller knows the value was not taken.
        if (23 == variableId) {
            setBooleanInput((com.fenratro.mobile.feature.metadata.MetadataModel.BooleanInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBooleanInput(com.fenratro.mobile.feature.metadata.MetadataModel.BooleanInput BooleanInput) {
        this.booleanInput = BooleanInput;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 23, then schedules executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during the pass is kept for
        // the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String booleanInputPrimaryColor = null;
        MetadataLabel booleanInputLabel = null;
        boolean booleanInputHasErrorRes = false;
        MetadataModel.BooleanInput booleanInput = this.booleanInput;

        // With a null input, the label and color stay null and the hint is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (booleanInput != null) {
                    // read BooleanInput.primaryColor
                    booleanInputPrimaryColor = booleanInput.getPrimaryColor();
                    // read BooleanInput.label
                    booleanInputLabel = booleanInput.getLabel();
                    // read BooleanInput.hasErrorRes
                    booleanInputHasErrorRes = booleanInput.getHasErrorRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // hintView's text is not set here; only its visibility follows hasErrorRes.
            ViewAdaptersKt.setVisible(this.hintView, booleanInputHasErrorRes);
            TextViewAdaptersKt.setMetadataLabel(this.labelView, booleanInputLabel);
            // Both buttons get the same color string. optionGroup itself is not bound.
            PrimaryColorAdaptersKt.applyButtonTint(this.optionOneButton, booleanInputPrimaryColor);
            PrimaryColorAdaptersKt.applyButtonTint(this.optionTwoButton, booleanInputPrimaryColor);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
