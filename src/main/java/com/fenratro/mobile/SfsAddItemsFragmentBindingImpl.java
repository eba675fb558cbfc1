/*
 * Colors the app bar and FAB from a String held in the view model's mediator LiveData, and sets
 * insets on five views. Setting the view model sets bit 0x2. executeBindings then fetches the
 * LiveData, registers it in observed slot 0 so later value changes arrive through onFieldChange as
 * bit 0x1, and passes its current value to the color adapters. The inset calls depend on no
 * variable and run only on the invalidate-all bit 0x4.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.sfs.tasks.items.SfsAddItemsViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class SfsAddItemsFragmentBindingImpl extends SfsAddItemsFragmentBinding  {

    public SfsAddItemsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
            ExtendedFloatingActionButton fab, RecyclerView recyclerView, MaterialToolbar toolbar,
            TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, appBar, fab, recyclerView, toolbar, firstTextView, secondTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 meets both masks in executeBindings, so the colors and the insets are all
                // reapplied.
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
        // 42 is the viewModel variable id. Any other id returns false.
        if (42 == variableId) {
            this.mViewModel = (SfsAddItemsViewModel) variable;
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
        // Slot 0 is the mediator LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMediatorLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMediatorLiveData(LiveData ViewModelMediatorLiveData, int fieldId) {
        // Field id 0 reports a new LiveData value. It sets bit 0x1, so the next pass rereads that
        // value.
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
            mDirtyFlags = 0;
        }
        LiveData viewModelMediatorLiveData = null;
        String viewModelMediatorLiveDataGetValue = null;
        SfsAddItemsViewModel viewModel = mViewModel;

        // Any of the three bits reruns this block, so a new view model, a new LiveData value or an
        // invalidate-all each reread the value.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        viewModelMediatorLiveData = viewModel.getMediatorLiveData();
                    }
                    // Registering null when there is no view model drops any earlier observer, so
                    // the LiveData of a replaced view model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelMediatorLiveData);

                    if (viewModelMediatorLiveData != null) {
                        // The value is cast to String. A null view model or an unset LiveData
                        // passes null to both adapters.
                        viewModelMediatorLiveDataGetValue = (String) viewModelMediatorLiveData.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelMediatorLiveDataGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.fab, viewModelMediatorLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Fixed arguments that depend on no variable, so they are applied only on an
            // invalidate-all pass.
            InsetterBindingAdapters.a(this.fab, false, false, false, true, false, false, true);
            InsetterBindingAdapters.a(this.recyclerView, false, false, false, true, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, true, true, false, false);
            InsetterBindingAdapters.a(this.firstTextView, false, false, false, true, false, false, false);
            InsetterBindingAdapters.a(this.secondTextView, false, false, false, true, false, false, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.getMediatorLiveData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
