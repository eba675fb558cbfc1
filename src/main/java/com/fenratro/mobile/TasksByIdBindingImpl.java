/*
 * Binds a TasksByIdViewModel to the tasks-by-id screen: the toolbar shows the view model's title,
 * and a step string from its LiveData colors the app bar and the list's edge effect. setVariable
 * and the LiveData change callback OR bits into mDirtyFlags, and executeBindings takes and clears
 * them, then updates the views guarded by those bits. mDirtyFlags starts at zero here, so nothing
 * is pending until setVariable or invalidateAll sets a bit.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.roundstep.tasksbyid.TasksByIdViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class TasksByIdBindingImpl extends TasksByIdBinding {

    // Dirty bits: 0x1 step state, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags;

    public TasksByIdBindingImpl(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBarLayout, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root
                , appBarLayout, recyclerView, toolbar);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 42 is the only variable accepted. Bit 0x2 marks the title and step blocks for a
        // reread.
        if (42 == variableId) {
            this.mViewModel = (TasksByIdViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in every guard of executeBindings, so it forces the insets, colors and
            // title all at once.
            mDirtyFlags = 0x4L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the step LiveData that executeBindings registers. No other slot
                // exists.
                return onChangeViewModelStepLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStepLiveData(LiveData<String> ViewModelStepLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the step bit. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset inside the lock, so a change made during the pass sets
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TasksByIdViewModel viewModel = mViewModel;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelStepLiveDataGetValue = null;
        String viewModelTitle = null;
        LiveData<String> viewModelStepLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The title is a plain field, not observed. A new title reaches the toolbar only when
            // the view model is set again or everything is invalidated.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelTitle = viewModel.title;
            }

            // The step LiveData is reread and registered again on any bit, including a change of
            // the step itself (0x1).
            if (viewModel != null) {
                viewModelStepLiveData = viewModel.getStepLiveData();
            }
            updateLiveDataRegistration(0, viewModelStepLiveData);

            if (viewModelStepLiveData != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelStepLiveDataGetValue = viewModelStepLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Both colors follow the same step string, which stays null when there is no view
            // model, no LiveData or no value.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelStepLiveDataGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelStepLiveDataGetValue);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The insets never change, so they are applied only on a full rebind.
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The title is pushed only for bits 0x2 or 0x4. A step change alone leaves it
            // unchanged.
            this.toolbar.setTitle(viewModelTitle);
        }
    }
}
