/*
 * Binds a DispatcherListViewModel to the dispatcher list screen by tinting the app bar from the
 * view model's round state and applying inset adapters to the scroll view and toolbar. All pending
 * work is kept in three dirty bits: 0x1 when the observed round state LiveData changes, 0x2 when a
 * new view model is set, and 0x4 for a full invalidation. setVariable and onFieldChange only set
 * bits and ask for a rebind. executeBindings later reads and clears the bits and updates the views
 * they cover.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.fenratro.mobile.feature.rounds.signature.dispatchers.DispatcherListViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class DispatcherListBindingImpl extends DispatcherListBinding {
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // Only the recycler view is found by id, landing in slot 4 of the five-slot array; slots 0
        // to 3 hold the root, app bar, toolbar and scroll view, as the casts below read them.
        VIEW_ID_MAP.put(R.id.dispatcher_list, 4);
    }
    // views
    public final android.widget.ScrollView scrollView;

    public DispatcherListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }
    private DispatcherListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.appBarLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the app bar color and the insets even
        // before a view model is assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone satisfies every mask tested in
                // executeBindings.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the binding variable id of the view model
        if (42 == variableId) {
            this.mViewModel = (DispatcherListViewModel) variable;
            synchronized(this) {
                // Bit 0x2 falls inside the 0x7 mask, so a new view model re-reads round state but
                // does not reapply the insets.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the round state LiveData registered in executeBindings; any
                // other index is ignored.
                return onChangeViewModelRoundState((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRoundState(LiveData<String> ViewModelRoundState, int fieldId) {
        // Only a whole-value change (field id 0) marks round state dirty; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelRoundState = null;
        String viewModelRoundStateValue = null;
        DispatcherListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.roundState
                    viewModelRoundState = viewModel.roundState;
                }
                // Registering on each pass moves the observer to the current view model's
                // LiveData; with a null view model this passes null and drops any earlier
                // observation.
                updateLiveDataRegistration(0, viewModelRoundState);


                if (viewModelRoundState != null) {
                    // read viewModel.roundState.getValue()
                    viewModelRoundStateValue = viewModelRoundState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or an unset LiveData value reaches the adapter as null.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelRoundStateValue);
        }
        // Insets are applied only on full invalidation, because setting a view model raises only
        // 0x2.
        if ((dirtyFlags & 0x4L) != 0) {

            InsetterBindingAdapters.a(this.scrollView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;


}
