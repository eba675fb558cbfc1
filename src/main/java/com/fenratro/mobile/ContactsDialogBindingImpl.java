/*
 * Binds a dialog layout that has no variables and no observed data. invalidateAll only marks the
 * binding as pending, and executeBindings only clears that mark.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ContactsDialogBindingImpl extends ContactsDialogBinding {

    /**
     * Maps six view ids to slots 1 to 6 of a binding array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_start, 1);
        sViewsWithIds.put(R.id.guide_end, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public ContactsDialogBindingImpl(DataBindingComponent component, View view, RecyclerView recycler) {
        super(component, view, recycler);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because this bit is the only state the binding keeps.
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
            // Accepts any id and any value, returns true, and stores nothing.
            return true;

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can request a rebind.
        return false;
    }


    @Override
    public final void executeBindings() {
        // No values are written to views. Clearing the flag is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
