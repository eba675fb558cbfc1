/*
 * Drives the rejected-products screen from a RejectedProductsViewModel. setVariable stores the
 * model and sets dirty bit 0x40. executeBindings then reads the shared view model's progress and
 * theme LiveData, registers observers for them under local field ids, and pushes colours, overlay
 * visibility, confirm-button state and the stepper into the views and the three included bindings.
 * Observer callbacks come back through onFieldChange, which turns each local id into one dirty
 * bit, so the next pass updates only what those bits select. Clicks on the three floating buttons
 * reach _internalCallbackOnClick by source id, where they log, advance the flow or post an event.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class RejectedProductsBindingImpl extends RejectedProductsBinding implements OnClickListener.Listener {

    /**
     * Eight binding slots. Slot 0, the CoordinatorLayout root, includes view_appbar,
     * view_parcel_progress_indicator and view_loading_overlay, whose bindings land in slots 5, 6
     * and 7 and are cast to the nested binding types in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_appbar", "view_parcel_progress_indicator", "view_loading_overlay"},
            new int[] {5, 6, 7},
            new int[] {R.layout.view_appbar,
                R.layout.view_parcel_progress_indicator,
                R.layout.view_loading_overlay});
    }
    // listeners
    public final OnClickListener confirmClickListener;
    public final OnClickListener manualInputClickListener;
    public final OnClickListener scanClickListener;

    public RejectedProductsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills an eight-element array from the inflated root, and the private
        // constructor below casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private RejectedProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 1 is the list, 2 the manual-input fab, 3 the scan fab, 4 the confirm
        // extended fab, and 5 to 7 the included bindings.
        super(bindingComponent, root
            , (AppBarBinding) bindings[5]
            , (ExtendedFloatingActionButton) bindings[4]
            , (LoadingOverlayBinding) bindings[7]
            , (FloatingActionButton) bindings[2]
            , (RecyclerView) bindings[1]
            , (FailureParcelFlowProgressBinding) bindings[6]
            , (FloatingActionButton) bindings[3]
            );
        // The included layouts are attached as contained bindings, while the plain views only have
        // their tags cleared.
        setContainedBinding(this.appBar);
        this.extendedFab.setTag(null);
        setContainedBinding(this.loadingOverlay);
        this.fab.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.progressIndicator);
        this.secondaryFab.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new OnClickListener(this, 3);
        // Source ids 3 (confirm, above), 1 (manual input) and 2 (scan) are the cases
        // _internalCallbackOnClick switches on, so each id must match its case there.
        manualInputClickListener = new OnClickListener(this, 1);
        scanClickListener = new OnClickListener(this, 2);
        // The field initializer sets every dirty bit, but this call replaces the flags with 0x80
        // alone before any pass runs. Because 0x80 lies in every mask, the first executeBindings
        // does the one-time setup plus every value block.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 marks everything stale; the nested bindings are invalidated as well,
                // since they keep their own separate flags.
                mDirtyFlags = 0x80L;
        }
        appBar.invalidateAll();
        progressIndicator.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work is reported if this binding or any of the three nested ones has dirty
        // flags, since executeBindings also runs theirs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding as well, so their LiveData observers use
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        progressIndicator.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit map: id 0 is the progress indicator (0x1), 1 the loading LiveData (0x2), 2 the theme
        // LiveData (0x4), 3 the loading overlay (0x8), 4 the same loading LiveData for the negated
        // value (0x10), and 5 the app bar (0x20). An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressIndicator((FailureParcelFlowProgressBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPlatform((LiveData) object, fieldId);
            case 3 :
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingNegated((LiveData) object, fieldId);
            case 5 :
                return onChangeAppBar((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressIndicator(FailureParcelFlowProgressBinding ProgressIndicator, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true; any other field id is ignored.
        // The same rule holds in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlatform(LiveData ViewModelPlatform, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding LoadingOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingNegated(LiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(AppBarBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 42 is the only variable accepted. Bit 0x40 is in every value mask used by
        // executeBindings, so a new model recomputes all derived values and re-registers every
        // observer.
        if (42 == variableId) {
            this.viewModel = (RejectedProductsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under one lock, so flags raised during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        String viewModelPlatformGetValue = null;
        boolean viewModelLoadingGetValueNot = false;
        boolean viewModelLoadingGetValue = false;
        ParcelSuccessfulDeliverySharedViewModel sharedViewModel = null;
        RejectedProductsViewModel viewModel = this.viewModel;

        // 0xd6 is the union of the three LiveData masks below (0xc2, 0xc4 and 0xd0), so the shared
        // view model is fetched only when one of them needs it.
        if ((dirtyFlags & 0xd6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sharedViewModel
                    sharedViewModel = viewModel.getSharedViewModel();
                }

                // This block runs on a loading change (0x2), a new model (0x40) or invalidation
                // (0x80).
                if ((dirtyFlags & 0xc2L) != 0) {
                        LiveData sharedViewModelLoading = null;
                        if (sharedViewModel != null) {
                            // read viewModel.sharedViewModel.loading
                            sharedViewModelLoading = sharedViewModel.getProgressLiveData();
                        }
                        // The observer is registered under local id 1, replacing any earlier one
                        // there. A null LiveData or a null value reaches safeUnbox as null and
                        // becomes false.
                        updateLiveDataRegistration(1, sharedViewModelLoading);
                        viewModelLoadingGetValue = ViewDataBinding.safeUnbox(sharedViewModelLoading != null ? (Boolean) sharedViewModelLoading.getValue() : null);
                }

                if ((dirtyFlags & 0xc4L) != 0) {
                        LiveData sharedViewModelPlatform = null;
                        if (sharedViewModel != null) {
                            // read viewModel.sharedViewModel.platform
                            sharedViewModelPlatform = sharedViewModel.getThemeLiveData();
                        }
                        // When the theme LiveData or its value is null, the colour string stays
                        // null and null is passed to every colour adapter below.
                        updateLiveDataRegistration(2, sharedViewModelPlatform);
                        if (sharedViewModelPlatform != null) {
                            viewModelPlatformGetValue = (String) sharedViewModelPlatform.getValue();
                        }
                }

                // The progress LiveData is observed a second time under id 4, so a single progress
                // change sets both 0x2 and 0x10.
                if ((dirtyFlags & 0xd0L) != 0) {
                        LiveData sharedViewModelLoading = null;
                        if (sharedViewModel != null) {
                            // read viewModel.sharedViewModel.loading
                            sharedViewModelLoading = sharedViewModel.getProgressLiveData();
                        }
                        updateLiveDataRegistration(4, sharedViewModelLoading);
                        // For example, a progress value of TRUE gives false here and disables the
                        // confirm button. A null LiveData or a null value unboxes to false, so the
                        // button stays enabled.
                        viewModelLoadingGetValueNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(sharedViewModelLoading != null ? (Boolean) sharedViewModelLoading.getValue() : null)));
                }
        }
        // One-time setup that runs only on invalidation: the navigation icon, the title, the three
        // click listeners, and Insetter inset handling for the confirm button and the list.
        if ((dirtyFlags & 0x80L) != 0) {
            this.appBar.setNavigationIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_24dp));
            this.appBar.setTitle(getRoot().getResources().getString(R.string.select_rejected_products));
            this.extendedFab.setOnClickListener(confirmClickListener);
            InsetterBindingAdapters.a(this.extendedFab, false, false, false, false, false, false, true);
            this.fab.setOnClickListener(manualInputClickListener);
            InsetterBindingAdapters.a(this.recyclerView, false, false, true, false, false, false, false);
            this.secondaryFab.setOnClickListener(scanClickListener);
        }
        // This block runs on a theme change (0x4), a new model (0x40) or invalidation (0x80).
        if ((dirtyFlags & 0xc4L) != 0) {
            this.appBar.setToolbarColor(viewModelPlatformGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.extendedFab, viewModelPlatformGetValue);
            this.loadingOverlay.setIndicatorColor(viewModelPlatformGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelPlatformGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.secondaryFab, viewModelPlatformGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.extendedFab.setEnabled(viewModelLoadingGetValueNot);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The overlay root is visible exactly when the progress value is TRUE.
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The stepper is rebound only for a new model or on invalidation, not when a LiveData
            // changes.
            this.progressIndicator.setStepper(sharedViewModel);
        }
        // The nested bindings execute on every pass even when no bit of this binding selects them,
        // which is why their dirty bits (0x1, 0x8 and 0x20) appear in no mask above.
        ViewDataBinding.executeBindingsOn(this.appBar);
        ViewDataBinding.executeBindingsOn(this.progressIndicator);
        ViewDataBinding.executeBindingsOn(this.loadingOverlay);
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        RejectedProductsViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // With no model set, a click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("RejectedProductsViewModel", "onConfirmClicked");
                    // Confirm logs the action first, then asks the shared view model for the next
                    // step, passing false.
                    viewModel.getSharedViewModel().goToNextStep(false);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Manual input here and scan in case 2 post a single-use Consumable event
                    // through setValue instead of calling a model method.
                    viewModel.getEventsLiveData().setValue(new Consumable<>(RejectedProductsViewModel.Event.ManualBarcodeInput.INSTANCE));
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getEventsLiveData().setValue(new Consumable<>(RejectedProductsViewModel.Event.ScanBarcode.INSTANCE));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
