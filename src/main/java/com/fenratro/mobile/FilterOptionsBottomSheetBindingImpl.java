/*
 * Binding for the filter options bottom sheet. Its only view work is an insets call on the
 * RecyclerView during a full refresh. The view model variable is accepted but not stored, so
 * setting it never schedules a rebind, and no field is observed.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.preparation.list.filter.FilterOptionBottomSheetViewModel;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class FilterOptionsBottomSheetBindingImpl extends FilterOptionsBottomSheetBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public FilterOptionsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView, MaterialToolbar toolbar) {
        // The views are passed in ready-made and invalidateAll is not called here, so mDirtyFlags
        // stays 0 until something calls it.
        super(bindingComponent, root, recyclerView, toolbar);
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
        boolean variableSet = true;
        if (42 == variableId) {
            // the view model is accepted but nothing in this layout binds to it
            FilterOptionBottomSheetViewModel vm = (FilterOptionBottomSheetViewModel) variable;
        }
        else {
            // Any id other than 42 is refused with false.
            variableSet = false;
        }
            return variableSet;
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
        // The call on recyclerView takes only fixed arguments, so it depends on the full-refresh
        // bit 0x2 alone.
        if ((dirtyFlags & 0x2L) != 0) {
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false
                    , false, false);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
