/*
 * Binding for the circle-with-stroke view, which binds nothing: it tracks one dirty bit, ignores
 * variables and field changes, and executeBindings only clears the mask.
 */
package com.fenratro.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.R;

public class ViewCircleWithStrokeBindingImpl extends ViewCircleWithStrokeBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps R.id.circle to slot 1 of the view lookup.
        sViewsWithIds.put(R.id.circle, 1);
    }

    /**
     * Stays 0 until invalidateAll sets bit 0x1, since this constructor does not call it;
     * hasPendingBindings reports that bit.
     */
    public long mDirtyFlags;

    public ViewCircleWithStrokeBindingImpl(DataBindingComponent bindingComponent, View root, ImageView circleImage) {
        super(bindingComponent, root, circleImage);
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
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
