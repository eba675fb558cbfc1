/*
 * Binds the task item detail screen by watching the view model's mainLiveData and using its string
 * to color the app bar. On a full refresh it also applies InsetterBindingAdapters.a to the list
 * and toolbar. setVariable, the LiveData callback and invalidateAll only set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits before updating the views.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskItemDetailViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class CreateRoundTaskItemDetailFragmentBindingImpl extends CreateRoundTaskItemDetailFragmentBinding {

    /**
     * Bit 0x1 means mainLiveData changed, 0x2 means the view model was set, and 0x4 means a full
     * refresh. The starting value -1 marks everything dirty until invalidateAll sets exactly 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout appBar;

    public CreateRoundTaskItemDetailFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots, with no includes and no views found by id: 0 is the coordinator root, 1 the
        // app bar, 2 the toolbar and 3 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CreateRoundTaskItemDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (MaterialToolbar) bindings[2]);
        this.recyclerView.setTag(null);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);

        this.toolbar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 42 is accepted. Setting the view model marks 0x2, so mainLiveData is reread and
        // re-registered. The insets need 0x4, so they are not reapplied.
        if (42 == variableId) {
            this.mViewModel = (CreateRoundTaskItemDetailViewModel) variable;
            synchronized (this) {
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
            case 0:
                return onChangeViewModelMainLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts. It marks 0x1, which is inside the 0x7 mask, so the new string is read
     * and the app bar is recolored.
     */
    private boolean onChangeViewModelMainLiveData(LiveData<String> ViewModelMainLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change during the pass schedules
        // another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelMainLiveData = null;
        String viewModelMainLiveDataGetValue = null;
        CreateRoundTaskItemDetailViewModel viewModel = mViewModel;

        // 0x7 covers every bit, so every pass rereads mainLiveData and re-registers slot 0. With a
        // null view model, null is registered and the app bar gets a null color string.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mainLiveData
                    viewModelMainLiveData = viewModel.getMainLiveData();
                }
            updateLiveDataRegistration(0, viewModelMainLiveData);


                if (viewModelMainLiveData != null) {
                    // read viewModel.mainLiveData.getValue()
                    viewModelMainLiveDataGetValue = viewModelMainLiveData.getValue();
                }
        }
        // Insets do not depend on the view model, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

             PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelMainLiveDataGetValue);
        }
    }
}
