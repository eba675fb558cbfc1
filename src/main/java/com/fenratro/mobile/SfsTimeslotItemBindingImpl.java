/*
 * Concrete binding for the time-slot row that stores the views it is passed and binds no data. Its
 * only state is mDirtyFlags: invalidateAll sets it to 0x1, and executeBindings clears it without
 * touching any view. The rebind cycle therefore runs but leaves the views as the caller set them.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class SfsTimeslotItemBindingImpl extends SfsTimeslotItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 for id-only views; txtCapacity at slot 4 has no field in the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTime, 1);
        sViewsWithIds.put(R.id.rbTimeSlot, 2);
        sViewsWithIds.put(R.id.txtTimeSlot, 3);
        sViewsWithIds.put(R.id.txtCapacity, 4);
        sViewsWithIds.put(R.id.imgInfo, 5);
    }

    public SfsTimeslotItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imgInfo,
            LinearLayout llTime, RadioButton rbTimeSlot, TextView txtTimeSlot) {
        super(bindingComponent, root, imgInfo, llTime, rbTimeSlot, txtTimeSlot);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the bits, which turns hasPendingBindings false; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
