/*
 * Calls InsetterBindingAdapters.a on the list when its single dirty bit 0x1 is set. The layout has
 * no variables and no observed fields, so in the code shown only invalidateAll sets that bit.
 * mDirtyFlags starts at 0 and the constructor does not call invalidateAll, so executeBindings does
 * nothing until some caller invalidates.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class SimpleTextListBottomSheetBindingImpl extends SimpleTextListBottomSheetBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public SimpleTextListBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
        RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(bindingComponent, root, recyclerView, toolbar);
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
        // Only this binding's own bits count, because the layout has no nested bindings to ask.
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are registered, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears under the lock, so an invalidation that arrives during the
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Passes recyclerView and seven boolean flags in a fixed order, with only the second
            // set to true.
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
