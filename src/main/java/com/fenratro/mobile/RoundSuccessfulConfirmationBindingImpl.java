/*
 * Binds the confirmation screen. setLabel stores a String, sets bit 0x1 and requests a rebind, and
 * executeBindings passes that String to applyPrimaryColor on the action button. Full invalidation
 * uses bit 0x2. Nothing is observed, so onFieldChange always returns false.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class RoundSuccessfulConfirmationBindingImpl extends RoundSuccessfulConfirmationBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The illustration, subtitle, description and space views have ids at slots 2 to 5 but no
        // expressions, so executeBindings never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.illustration, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.space, 5);
    }

    public RoundSuccessfulConfirmationBindingImpl(DataBindingComponent component, View view,
            ExtendedFloatingActionButton actionButton) {
        super(component, view, actionButton);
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
        // Id 26 is the label variable; any other id returns false.
        if (26 == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
        // The label is read once after the flags are cleared, and a null label is passed through
        // unchanged.
        String label = mLabel;

        // 0x3 covers both a new label and invalidateAll, so the first bind applies the label even
        // if setLabel was never called, and in that case it passes null.
        if ((dirtyFlags & 0x3L) != 0) {
            PrimaryColorAdaptersKt.applyPrimaryColor(this.actionButton, label);
        }
    }

    public long mDirtyFlags;
}
