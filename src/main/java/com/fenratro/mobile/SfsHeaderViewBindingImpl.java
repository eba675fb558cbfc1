/*
 * Loads the header image from the view model's theme LiveData. setViewModel marks 0x2, a LiveData
 * change marks 0x1 and invalidateAll marks 0x4, and each then requests a rebind. executeBindings
 * reads the current theme string and passes it to loadUrlOrLogo. The observer is re-registered on
 * every pass, so replacing the view model moves observation to the new model's LiveData.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

public class SfsHeaderViewBindingImpl extends SfsHeaderViewBinding  {

    public SfsHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Id 42 goes through setViewModel so the same flagging and notification apply. Any other
        // id returns false.
        if (42 == variableId) {
            setViewModel((com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel ViewModel) {
        // Stores the model and marks 0x2. notifyPropertyChanged(42) informs listeners on this
        // binding, and requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeLiveData(LiveData ViewModelThemeLiveData, int fieldId) {
        // Only BR._all counts as a change here. It marks 0x1 and returns true so a rebind is
        // scheduled.
        if (fieldId == BR._all) {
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
        LiveData viewModelThemeLiveData = null;
        java.lang.String viewModelThemeLiveDataValue = null;
        com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel viewModel = mViewModel;

        // The 0x7 mask covers all three bits, so any event re-reads the LiveData. With a null view
        // model the registration is cleared and the adapter receives null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.themeLiveData
                    viewModelThemeLiveData = viewModel.getThemeLiveData();
                }
                updateLiveDataRegistration(0, viewModelThemeLiveData);

                if (viewModelThemeLiveData != null) {
                    // read viewModel.themeLiveData.getValue()
                    viewModelThemeLiveDataValue = (java.lang.String) viewModelThemeLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt.loadUrlOrLogo(this.imageView, viewModelThemeLiveDataValue);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.getThemeLiveData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
