/*
 * Implements the day item binding, which has no variables or expressions. It only passes its three
 * views to the parent and keeps the dirty-bit bookkeeping, so a rebind pass just clears the flags
 * and touches no view.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class SfsDayItemBindingImpl extends SfsDayItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtDayName, 1);
        sViewsWithIds.put(R.id.txtDayNumber, 2);
    }

    /**
     * Receives views that were already found and does no mapBindings walk of its own.
     */
    public SfsDayItemBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout dayLayout,
            TextView dayNameView, TextView dayNumberView) {
        super(bindingComponent, root, dayLayout, dayNameView, dayNumberView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1. The rebind it requests only clears that bit again.
                mDirtyFlags = 0x1L;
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
        // No id is stored. The method reports true whatever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
