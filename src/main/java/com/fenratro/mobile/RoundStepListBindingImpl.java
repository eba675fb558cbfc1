/*
 * Binds the round step list screen to a RoundStepListViewModel. setVariable stores the view model,
 * and executeBindings reads four LiveData from it. Each LiveData is registered under a local field
 * id so later emissions come back through onFieldChange, and its current value is applied to
 * colors, visibility and the tap-and-hold card. mDirtyFlags bits are: 0x1 loading overlay, 0x2
 * getDisplayedSteps, 0x4 getRoundSteps, 0x8 tap-and-hold, 0x10 isSearchActive, 0x20 shared
 * isLoading, 0x40 view model and 0x80 full invalidation. Every value mask includes 0x40 and 0x80.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListViewModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class RoundStepListBindingImpl extends RoundStepListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six binding slots: the root at 0, with the tap-and-hold and loading overlay layouts
        // included at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"view_tap_and_hold", "view_loading_overlay"},
                new int[] {4, 5},
                new int[] {R.layout.view_tap_and_hold, R.layout.view_loading_overlay});
    }

    public RoundStepListBindingImpl(DataBindingComponent component, View view, AppBarLayout appBarLayout,
            LoadingOverlayBinding loadingOverlay, RecyclerView recyclerView, TapAndHoldViewBinding tapAndHoldView,
            MaterialToolbar toolbar) {
        super(component, view, appBarLayout, loadingOverlay, recyclerView, tapAndHoldView, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set. It belongs to every mask in executeBindings, so this single
                // bit makes every value recompute and also runs the constant-only block.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags and must be invalidated separately.
        tapAndHoldView.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tapAndHoldView.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 42 is the view-model variable. Storing it sets 0x40, which lies in every value mask,
        // so all four LiveData are fetched again and registered against the new view model.
        if (42 == variableId) {
            this.mViewModel = (RoundStepListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tapAndHoldView.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are registration slots: 1, 2, 4 and 5 are the LiveData registered in
        // executeBindings, and 0 and 3 are the included bindings. Slot numbers map to bits as 1 <<
        // id, for example slot 3 to 0x8 and slot 5 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentSelectAllEvent((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingBar((LiveData) object, fieldId);
            case 3 :
                return onChangeTapAndHoldView((TapAndHoldViewBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsSearchBarActive((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelBaseViewModelIsLoading((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding LoadingOverlay, int fieldId) {
        // As in each handler below, only BR._all sets the bit and requests a rebind; other field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSelectAllEvent(LiveData ViewModelCurrentSelectAllEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingBar(LiveData ViewModelLoadingBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTapAndHoldView(TapAndHoldViewBinding TapAndHoldView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchBarActive(LiveData ViewModelIsSearchBarActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseViewModelIsLoading(LiveData ViewModelBaseViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        RoundStepListViewModel viewModel = mViewModel;
        Boolean viewModelCurrentSelectAllEventGetValue = null;
        String viewModelLoadingBarGetValue = null;
        boolean viewModelBaseViewModelIsLoadingGetValueUnboxed = false;
        boolean viewModelIsSearchBarActiveGetValueUnboxed = false;

        // 0xf6 is every bit except 0x1 and 0x8. Changes inside the included bindings alone need no
        // view-model values, so they skip straight to the flushes at the end.
        if ((dirtyFlags & 0xf6L) != 0) {

            // 0xc2 is full invalidation 0x80, the view model 0x40 or this LiveData 0x2. The
            // LiveData is fetched again on each pass, and registering it in slot 1 replaces
            // whatever that slot observed before; with no view model, null is registered.
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData viewModelCurrentSelectAllEvent = null;
                    if (viewModel != null) {
                        viewModelCurrentSelectAllEvent = viewModel.getDisplayedSteps();
                    }
                    updateLiveDataRegistration(1, viewModelCurrentSelectAllEvent);

                    if (viewModelCurrentSelectAllEvent != null) {
                        // The value is cast to Boolean; a null value stays null and is passed to
                        // setCardVisible unchanged.
                        viewModelCurrentSelectAllEventGetValue = (Boolean) viewModelCurrentSelectAllEvent.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData viewModelLoadingBar = null;
                    if (viewModel != null) {
                        // The String value of this LiveData is passed to the four setters in the
                        // 0xc4 block below, and a null value passes through as null.
                        viewModelLoadingBar = viewModel.getRoundSteps();
                    }
                    updateLiveDataRegistration(2, viewModelLoadingBar);

                    if (viewModelLoadingBar != null) {
                        viewModelLoadingBarGetValue = (String) viewModelLoadingBar.getValue();
                    }
            }
            // The isLoading LiveData sits on the shared view model, so both the view model and the
            // shared one may be null. Either null gives false through safeUnbox, which then goes
            // to the overlay's visibility call.
            if ((dirtyFlags & 0xe0L) != 0) {
                    RoundSharedViewModel viewModelBaseViewModel = null;
                    if (viewModel != null) {
                        viewModelBaseViewModel = viewModel.getSharedViewModel();
                    }
                    LiveData viewModelBaseViewModelIsLoading = null;
                    if (viewModelBaseViewModel != null) {
                        viewModelBaseViewModelIsLoading = viewModelBaseViewModel.isLoading();
                    }
                    updateLiveDataRegistration(5, viewModelBaseViewModelIsLoading);

                    viewModelBaseViewModelIsLoadingGetValueUnboxed = ViewDataBinding.safeUnbox(
                            viewModelBaseViewModelIsLoading != null ? (Boolean) viewModelBaseViewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData viewModelIsSearchBarActive = null;
                    if (viewModel != null) {
                        viewModelIsSearchBarActive = viewModel.isSearchActive();
                    }
                    updateLiveDataRegistration(4, viewModelIsSearchBarActive);

                    // For example, with no view model or a LiveData holding null, the unboxed
                    // value is false and the recycler view gets false for visibility.
                    viewModelIsSearchBarActiveGetValueUnboxed = ViewDataBinding.safeUnbox(
                            viewModelIsSearchBarActive != null ? (Boolean) viewModelIsSearchBarActive.getValue() : null);
            }
        }

        // The cached String is written only when the 0xc4 read above ran in the same pass, so it
        // never overwrites the views with a stale null.
        if ((dirtyFlags & 0xc4L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelLoadingBarGetValue);
            this.loadingOverlay.setIndicatorColor(viewModelLoadingBarGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelLoadingBarGetValue);
            this.tapAndHoldView.setTintColor(viewModelLoadingBarGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), viewModelBaseViewModelIsLoadingGetValueUnboxed);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewAdaptersKt.setVisible(this.recyclerView, viewModelIsSearchBarActiveGetValueUnboxed);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // This runs only after invalidateAll, because every call in this block takes constants
            // and no variable.
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            this.tapAndHoldView.setInsetsEnabled(Boolean.TRUE);
            this.tapAndHoldView.setLabel(getRoot().getResources().getString(R.string.tap_and_hold_to_complete_round));
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // The Boolean from getDisplayedSteps is forwarded even when null.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.tapAndHoldView.setCardVisible(viewModelCurrentSelectAllEventGetValue);
        }
        // Both included bindings are flushed last so the values set on them above reach the screen
        // in this pass.
        executeBindingsOn(tapAndHoldView);
        executeBindingsOn(loadingOverlay);
    }

    /**
     * Every access in this class is inside synchronized(this); executeBindings swaps the value to
     * 0 before reading any values.
     */
    public long mDirtyFlags;
}
