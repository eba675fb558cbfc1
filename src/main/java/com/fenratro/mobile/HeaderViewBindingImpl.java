/*
 * Loads the header image from the view model's light-theme LiveData. setViewModel records bit 0x2
 * and schedules a rebind, and a LiveData emission records bit 0x1 through onFieldChange.
 * invalidateAll sets 0x4. Any of these makes executeBindings re-read the LiveData, re-register its
 * observer in slot 0 and pass the value to loadUrlOrLogo.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.fenratro.mobile.feature.HomeViewModel;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;

public class HeaderViewBindingImpl extends HeaderViewBinding {

    /**
     * Pending-change bits: 0x1 LiveData emitted, 0x2 view model replaced, 0x4 full refresh. Read
     * and written under synchronized(this).
     */
    public long mDirtyFlags;

    public HeaderViewBindingImpl(DataBindingComponent bindable, View root, ImageView imageView) {
        super(bindable, root, imageView);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than OR-ing, since a full pass already covers the narrower bits.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            // Goes through setViewModel so that the dirty bit, notification and rebind happen the
            // same way for both entry points.
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 alone is enough to pass the mask-7 check in executeBindings on the next
            // pass.
            mDirtyFlags |= 0x2;
        }
        // Id 42 matches the id setVariable accepts, so observers of this binding see the same
        // property change.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Case 0 is the slot filled by updateLiveDataRegistration(0, ...) below.
                return onChangeViewModelLightThemeLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLightThemeLiveData(LiveData<String> viewModelLightThemeLiveData, int fieldId) {
        // Only whole-object changes count; returning true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing the field together keeps changes made during this
            // pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String viewModelLightThemeLiveData;
        HomeViewModel viewModel = this.viewModel;
        LiveData<String> viewModelLightThemeLiveData_ = null;
        String d3 = null;

        if ((dirtyFlags & 7) != 0) {



            if (viewModel != null) {
                viewModelLightThemeLiveData_ = viewModel.getLightThemeLiveData();
            }
            // Passing null here, when there is no view model, detaches the previous LiveData
            // observer.
            updateLiveDataRegistration(0, viewModelLightThemeLiveData_);


            if (viewModelLightThemeLiveData_ != null) {
                d3 = viewModelLightThemeLiveData_.getValue();
            }
            // Null when either the view model or the LiveData value is absent; the adapter
            // receives that null as is.
            viewModelLightThemeLiveData = d3;
        } else {
            viewModelLightThemeLiveData = null;
        }
        if ((dirtyFlags & 7) != 0) {
            // The image view is the only target in this layout, so every dirty bit leads to the
            // same load call.
            ImageViewAdaptersKt.loadUrlOrLogo(this.imageView, viewModelLightThemeLiveData);
        }
    }
}
