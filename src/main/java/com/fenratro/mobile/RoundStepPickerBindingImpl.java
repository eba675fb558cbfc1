/*
 * Binds the picker screen to a RoundStepPickerViewModel. The view model's getPrimaryColor LiveData
 * is registered in local slot 0, and its String value is applied to the app bar and the recycler
 * view. Setup that takes only constants runs on full invalidation. Bits are 0x1 for a LiveData
 * change, 0x2 for the view model and 0x4 for full invalidation.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.preparation.picker.RoundStepPickerViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class RoundStepPickerBindingImpl extends RoundStepPickerBinding  {

    public RoundStepPickerBindingImpl(DataBindingComponent component, View view, AppBarLayout appBarLayout,
            RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(component, view, appBarLayout, recyclerView, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit 0x4 lies inside the 0x7 mask, so it also forces the
                // LiveData to be read again.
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
        // Id 42 is the view-model variable; any other id returns false.
        if (42 == variableId) {
            this.mViewModel = (RoundStepPickerViewModel) variable;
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
            case 0 :
                return onChangeViewModelLoadingBar((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingBar(LiveData ViewModelLoadingBar, int fieldId) {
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
            // Flags are swapped out under the lock so a change during this pass sets fresh bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLoadingBarGetValue = null;
        LiveData viewModelLoadingBar = null;
        RoundStepPickerViewModel viewModel = mViewModel;

        // 0x7 is all three bits, so any change fetches and registers the LiveData again. With a
        // null view model, null is registered, which clears slot 0, and both setters receive null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingBar = viewModel.getPrimaryColor();
                }
                updateLiveDataRegistration(0, viewModelLoadingBar);

                if (viewModelLoadingBar != null) {
                    viewModelLoadingBarGetValue = (String) viewModelLoadingBar.getValue();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelLoadingBarGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelLoadingBarGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only after invalidateAll, because these calls take constants alone.
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }

    public long mDirtyFlags;
}
