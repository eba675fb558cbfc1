/*
 * Applies the label variables to views through separate dirty bits. Label text marks 0x1, the icon
 * marks 0x2, the size marks 0x8 and invalidateAll marks 0x10. executeBindings updates only the
 * views whose own bit or the 0x10 bit is set, so changing one variable leaves the other views
 * untouched.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class SfsLabelBindingImpl extends SfsLabelBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sfs_value_view, 3);
    }

    public SfsLabelBindingImpl(View root, ImageView iconView, TextView valueView, TextView extraView,
            ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(root, iconView, valueView, extraView, rootLayout, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough, because each mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // Ids 18, 8 and 19 each store their value, mark their own bit and request a rebind. Id 40
        // is accepted without storing anything, and unknown ids return false.
        if (18 == variableId) {
            setLabelText((java.lang.String) variable);
        }
        else if (8 == variableId) {
            this.mIconDrawable = (android.graphics.drawable.Drawable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (40 == variableId) {
            // accepted, but not bound in this layout
            java.lang.String labelValue = (java.lang.String) variable;
        }
        else if (19 == variableId) {
            // A Float is stored and may be null, so the margin adapter can receive null.
            this.mLabelSize = (java.lang.Float) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLabelText(java.lang.String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        java.lang.String labelText = mLabelText;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        java.lang.Float labelSize = mLabelSize;
        // The mask 0x12 is the icon bit 0x2 plus the invalidate bit 0x10. A null drawable skips
        // the call, so the previously shown image stays in place.
        if ((dirtyFlags & 0x12L) != 0) {

            if (iconDrawable != null) {
                this.iconView.setImageDrawable(iconDrawable);
            }
        }
        // The mask 0x11 is the text bit plus invalidate. A null text is passed through to the
        // adapter unchanged.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, labelText);
        }
        // The mask 0x18 is the size bit 0x8 plus invalidate. labelSize goes in as setMargins'
        // first value argument and the other three are passed as null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setMargins(this.valueView, labelSize, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): labelText
        flag 1 (0x2L): iconDrawable
        flag 3 (0x8L): labelSize
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
