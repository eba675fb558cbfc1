/*
 * Binds a label string and a value string onto two TextViews. setValue sets bit 0x1 and setLabel
 * sets 0x2; each notifies by its id and requests a rebind. executeBindings takes a snapshot of the
 * bits, clears them and rewrites each view when its own bit or the full-rebind bit 0x4 is set.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelWithValueBindingImpl extends LabelWithValueBinding {

    public LabelWithValueBindingImpl(DataBindingComponent component, View view, TextView view1, TextView view2) {
        super(component, view, view1, view2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rewrites both texts, because both masks below include 0x4.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // This binding accepts ids 41 and 20 for value and label. Any other id returns false.
            if (41 == variableId) {
                setValue((String) variable);
            }
            else if (20 == variableId) {
                setLabel((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setValue(String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset share the setters' lock, so a concurrent setter keeps its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String value = this.value;
        String label = this.label;

        // For example, after only setLabel the bits are 0x2. 0x2 & 0x6 is non-zero and 0x2 & 0x5
        // is zero, so only labelView is written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both texts use the plain TextViewBindingAdapter.setText, so a null value is passed
            // through without any placeholder.
            TextViewBindingAdapter.setText(this.valueView, value);
        }
    }
    // One bit per variable (value, label); 0x4 requests a full rebind
    public long mDirtyFlags;
}
