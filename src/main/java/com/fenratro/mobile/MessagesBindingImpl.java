/*
 * Binds the messages screen to a MessagesViewModel by observing its theme LiveData and applying
 * the theme string to the app bar background and the list's edge effect. setVariable stores the
 * view model, and a change in the observed LiveData marks a dirty bit through onFieldChange.
 * executeBindings then re-registers the LiveData in slot 0, reads its current value and applies
 * it. Inset calls on the list and toolbar run only when the invalidateAll bit is set.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.roundstep.detail.messages.MessagesViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class MessagesBindingImpl extends MessagesBinding {

    /**
     * The views arrive already resolved, and the constructor does not call invalidateAll.
     * mDirtyFlags starts at 0, so nothing binds until the view model is set or invalidateAll is
     * called.
     */
    public MessagesBindingImpl(DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
            RecyclerView messageList, MaterialToolbar toolbar) {
        super(bindingComponent, root, appBar, messageList, toolbar);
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
    public final boolean setVariable(int variableId, Object variable) {
        // Id 42 carries the view model and sets bit 0x2, and any other id returns false.
        if (42 == variableId) {
            this.mViewModel = (MessagesViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the theme LiveData registered in executeBindings.
            case 0 :
                return onChangeViewModelThemeLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeLiveData(LiveData ViewModelThemeLiveData, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 0x1 and returns true. Other ids return
        // false and set nothing.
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
        LiveData viewModelThemeLiveData = null;
        MessagesViewModel viewModel = mViewModel;
        String viewModelThemeLiveDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.themeLiveData
                        viewModelThemeLiveData = viewModel.getThemeLiveData();
                    }
            // This is called even when the view model is null. Registering null in slot 0 drops
            // any previous observation, and a new LiveData takes the slot instead.
            updateLiveDataRegistration(0, viewModelThemeLiveData);

                    // With no view model or no LiveData, the value stays null and null is passed
                    // to the adapters.
                    if (viewModelThemeLiveData != null) {
                        // read viewModel.themeLiveData.getValue()
                        viewModelThemeLiveDataGetValue = (String) viewModelThemeLiveData.getValue();
                    }
        }
        // Mask 0x7 covers all three bits. For example, a theme change alone (0x1) gives 0x1 & 0x7
        // = 0x1, so the app bar and list colors are reapplied.
        if ((dirtyFlags & 0x7L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelThemeLiveDataGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.messageList, viewModelThemeLiveDataGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.messageList, viewModelThemeLiveDataGetValue);
        }
        // Only the invalidateAll bit triggers these calls, so setting a new view model or a theme
        // change does not repeat them.
        if ((dirtyFlags & 0x4L) != 0) {
            InsetterBindingAdapters.a(this.messageList, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }
    /**
     * Bit 0x1 is set from the LiveData callback and bit 0x2 from setVariable, both under the
     * object lock.
     */
    public  long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.getThemeLiveData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
