/*
 * Binding for the no-tasks row, which has nothing to bind: it tracks one dirty bit, accepts any
 * variable and observes no fields.
 */
package com.fenratro.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fenratro.mobile.R;

public class RowSfsNoTasksBindingImpl extends RowSfsNoTasksBinding  {

    /**
     * The image and the two texts are looked up by id into slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgNoTasks, 1);
        sViewsWithIds.put(R.id.txtNoTasks, 2);
        sViewsWithIds.put(R.id.txtNoTasksDescription, 3);
    }

    /**
     * Starts at 0 because this constructor does not call invalidateAll; only invalidateAll sets
     * bit 0x1.
     */
    public long mDirtyFlags;

    public RowSfsNoTasksBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id and ignores the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the mask; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
