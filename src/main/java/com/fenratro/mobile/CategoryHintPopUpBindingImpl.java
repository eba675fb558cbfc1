/*
 * Binding for the hint popup that has no bound variables or observed fields, so a rebind pass only
 * clears the dirty flag.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class CategoryHintPopUpBindingImpl extends CategoryHintPopUpBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint, 1);
    }

    public CategoryHintPopUpBindingImpl(DataBindingComponent bindingComponent, View root, TextView hint) {
        super(bindingComponent, root, hint);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it keeps hasPendingBindings true until the next
                // executeBindings clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notice ever marks anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so clearing the flag under the lock is the
            // whole pass.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
}
