/*
 * Applies the primary colour LiveData of RoundPreparationItemListViewModel to the app bar and the
 * recycler view edge effect. setVariable and the colour LiveData's change callback set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits and re-reads the
 * colour when any bit is set. It runs the fixed insetter calls only on a full refresh.
 */
package com.fenratro.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class RoundPreparationItemListBindingImpl extends RoundPreparationItemListBinding {

    // bit flags of the bindings that have to be re-evaluated
    public long mDirtyFlags;

    public RoundPreparationItemListBindingImpl(DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
            RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(bindingComponent, root, appBar, recyclerView, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Together with 0x1 (colour changed) and 0x2 (view
                // model replaced) it forms the 0x7 mask used in executeBindings.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is handled: it stores the view model, marks bit 0x2 and schedules a
        // rebind. Any other id returns false without changing anything.
        if (42 == variableId) {
            this.mViewModel = (RoundPreparationItemListViewModel) variable;
            synchronized(this) {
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
        // Slot 0 is the colour LiveData registered in executeBindings; only a whole-value change
        // (fieldId 0) marks bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSharedData((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSharedData(LiveData<String> ViewModelSharedData, int fieldId) {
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
        // Copying and clearing under the lock keeps a change that arrives mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelSharedData = null;
        RoundPreparationItemListViewModel viewModel = mViewModel;
        String viewModelSharedDataGetValue = null;

        // Any of the three bits re-reads the colour because 0x7 covers them all. The second 0x7
        // check below therefore matches whenever this one does.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sharedData
                        viewModelSharedData = viewModel.getPrimaryColor();
                    }
                    // Registering null when there is no view model drops the observer of the
                    // previous colour LiveData.
                    updateLiveDataRegistration(0, viewModelSharedData);


                    if (viewModelSharedData != null) {
                        // read viewModel.sharedData.getValue()
                        viewModelSharedDataGetValue = viewModelSharedData.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelSharedDataGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelSharedDataGetValue);
        }
        // Runs only on a full refresh after invalidateAll; a new view model or a colour change
        // leaves these calls alone.
        if ((dirtyFlags & 0x4L) != 0) {

            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }

}
