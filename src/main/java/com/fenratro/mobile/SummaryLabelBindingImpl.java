/*
 * Shows two texts. Each setter stores its value, sets its own dirty bit (0x1 for primary, 0x2 for
 * secondary) and requests a rebind. executeBindings then writes only the TextView whose bit, or
 * the full-invalidation bit 0x4, is set. The secondary text goes through setTextOrDash, while the
 * primary uses the plain TextViewBindingAdapter.setText.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;

public class SummaryLabelBindingImpl extends SummaryLabelBinding {

    public SummaryLabelBindingImpl(DataBindingComponent bindingComponent, View root,
        TextView primaryLabel, TextView secondaryLabel) {
        super(bindingComponent, root, primaryLabel, secondaryLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks in executeBindings, so a full invalidation rewrites both
                // labels.
                mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18 and 40 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (18 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (40 == variableId) {
            setSecondaryText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPrimaryText(@Nullable String PrimaryText) {
        this.mPrimaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setSecondaryText(@Nullable String SecondaryText) {
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under one lock keeps a concurrent setter's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String primaryTextValue = mPrimaryText;
        String secondaryTextValue = mSecondaryText;
        // 0x5 is the primary bit 0x1 combined with the invalidate bit 0x4. For example, after
        // setSecondaryText alone dirtyFlags is 0x2, so only the second block runs and primaryLabel
        // keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.primaryLabel, primaryTextValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null secondary text is passed to setTextOrDash unchanged.
            TextViewAdaptersKt.setTextOrDash(this.secondaryLabel, secondaryTextValue);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
