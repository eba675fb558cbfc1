/*
 * Keeps the return-to-hub scan views in step with four LiveData values of
 * ReturnToHubScanViewModel. Changes are recorded as bits in mDirtyFlags: setVariable and the
 * LiveData change callbacks routed through onFieldChange set bits and ask for a rebind.
 * executeBindings later takes and clears those bits and re-reads only the values whose bits are
 * set. The theme string colours the app bar and the recycler edge effect, the confirm flag enables
 * the button, and two counts drive the progress indicator's maximum and progress.
 */
package com.fenratro.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubScanViewModel;
import com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class FragmentReturnToHubScanBindingImpl extends FragmentReturnToHubScanBinding {

    // bit flags of the bindings that have to be re-evaluated
    public long mDirtyFlags;

    public FragmentReturnToHubScanBindingImpl(DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
            MaterialButton button, RecyclerView recyclerView, LinearProgressIndicator progressIndicator,
            MaterialToolbar toolbar) {
        super(bindingComponent, root, appBar, button, recyclerView, progressIndicator, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask in executeBindings includes it, so
                // all values are re-read and the insetter block also runs. The other bits are 0x1
                // getCapturedCount, 0x2 getThemeState, 0x4 getCanConfirm, 0x8 getItemCount and
                // 0x10 view model replaced.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is handled: it stores the view model, sets bit 0x10 and schedules a
        // rebind. Any other id changes nothing and returns false.
        if (42 == variableId) {
            this.mViewModel = (ReturnToHubScanViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0
        // captured count, 1 theme state, 2 confirm flag, 3 item count). Each case marks the bit
        // belonging to that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusLabel((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelThemeState((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanConfirm((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasPendingItems((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusLabel(LiveData<Integer> ViewModelStatusLabel, int fieldId) {
        // Only fieldId 0 marks the value dirty and returns true; any other field id is ignored.
        // The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeState(LiveData<String> ViewModelThemeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanConfirm(LiveData<Boolean> ViewModelCanConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPendingItems(LiveData<Integer> ViewModelHasPendingItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits that are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> viewModelStatusLabel = null;
        int viewModelStatusLabelGetValue = 0;
        ReturnToHubScanViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelCanConfirm = null;
        LiveData<Integer> viewModelHasPendingItems = null;
        boolean viewModelCanConfirmGetValueJavaLangObjectNull = false;
        String viewModelThemeStateGetValue = null;
        LiveData<String> viewModelThemeState = null;
        Boolean viewModelCanConfirmGetValue = null;
        int viewModelHasPendingItemsGetValue = 0;

        // 0x3f covers every bit. A new view model (0x10) matches all four masks below and so
        // refreshes every value, while a single LiveData change re-reads only its own value.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusLabel
                        viewModelStatusLabel = viewModel.getCapturedCount();
                    }
                    // Called even when the view model is null: registering null in slot 0 drops
                    // the observer of the previous LiveData, so a replaced view model stops
                    // driving updates.
                    updateLiveDataRegistration(0, viewModelStatusLabel);


                    if (viewModelStatusLabel != null) {
                        // read viewModel.statusLabel.getValue()
                        viewModelStatusLabelGetValue = ViewDataBinding.safeUnbox(viewModelStatusLabel.getValue());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.themeState
                        viewModelThemeState = viewModel.getThemeState();
                    }
                    updateLiveDataRegistration(1, viewModelThemeState);


                    if (viewModelThemeState != null) {
                        // read viewModel.themeState.getValue()
                        viewModelThemeStateGetValue = viewModelThemeState.getValue();
                    }
            }
            // safeUnbox turns a missing or null confirm flag into false, so the button stays
            // disabled until the view model reports true.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canConfirm
                        viewModelCanConfirm = viewModel.getCanConfirm();
                    }
                    updateLiveDataRegistration(2, viewModelCanConfirm);


                    if (viewModelCanConfirm != null) {
                        // read viewModel.canConfirm.getValue()
                        viewModelCanConfirmGetValue = viewModelCanConfirm.getValue();
                    }


                    // read safeUnbox(viewModel.canConfirm.getValue())
                    viewModelCanConfirmGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelCanConfirmGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPendingItems
                        viewModelHasPendingItems = viewModel.getItemCount();
                    }
                    updateLiveDataRegistration(3, viewModelHasPendingItems);


                    if (viewModelHasPendingItems != null) {
                        // read viewModel.hasPendingItems.getValue()
                        viewModelHasPendingItemsGetValue = ViewDataBinding.safeUnbox(viewModelHasPendingItems.getValue());
                    }
            }
        }
        // Both views receive the same theme string, which is null when there is no view model or
        // no value yet.
        if ((dirtyFlags & 0x32L) != 0) {

            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelThemeStateGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelThemeStateGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.button.setEnabled(viewModelCanConfirmGetValueJavaLangObjectNull);
        }
        // Runs only when 0x20 is set, that is after invalidateAll, and never when only the view
        // model or its values change.
        if ((dirtyFlags & 0x20L) != 0) {

            InsetterBindingAdapters.a(this.button, false, false, false, false, false, false, true);
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Example: an item count of 5 and a captured count of 2 give a maximum of 5 and a
            // progress of 2. With no view model, both are 0.
            this.progressIndicator.setMax(viewModelHasPendingItemsGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Comes after setMax in the same pass, so the progress is applied against the updated
            // maximum.
            BindingAdaptersKt.setIndicatorProgress(this.progressIndicator, viewModelStatusLabelGetValue);
        }
    }

}
