/*
 * Binds the successful-delivery metadata screen's views to its view model and sends the submit
 * button's click back to that view model. Changes from the view model and from three LiveData
 * values set bits in mDirtyFlags. executeBindings later reads and clears those bits and updates
 * only the views whose bits are set. The two included child bindings (progress and bottom inset
 * handler) are invalidated, given the lifecycle owner and executed along with this one. The
 * constructor ends with invalidateAll, so the first pass applies every binding, including the FAB
 * click listener.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.metadata.MetadataViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.metadata.ParcelSuccessfulDeliveryMetadataViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import java.util.Map;

/**
 * Implements the click listener interface so that the single callback created in the constructor
 * arrives in _internalCallbackOnClick.
 */
public class ParcelSuccessfulDeliveryMetadataBindingImpl extends ParcelSuccessfulDeliveryMetadataBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Describes two layouts included in this one: slot 0 (the root CoordinatorLayout) holds the
     * progress indicator at slot 6, and slot 4 (the LinearLayout) holds the bottom inset handler
     * at slot 7. The size 8 matches the view count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_parcel_progress_indicator"},
            new int[] {6},
            new int[] {com.fenratro.mobile.R.layout.view_parcel_progress_indicator});
        sIncludes.setIncludes(4, 
            new String[] {"view_bottom_inset_handler"},
            new int[] {7},
            new int[] {com.fenratro.mobile.R.layout.view_bottom_inset_handler});
    }
    /**
     * Pending-change bits, one per source as listed in the flag map at the end of the class. It
     * starts at -1 (all bits set) and invalidateAll replaces that with 0x40. After construction it
     * is only read or written inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * The only click callback, with source id 1. It is attached to the FAB in the 0x40 branch of
     * executeBindings.
     */
    public final OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills an array of 8 entries indexed as in sIncludes, which the
     * private constructor then unpacks.
     */
    public ParcelSuccessfulDeliveryMetadataBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private ParcelSuccessfulDeliveryMetadataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices map to fields here: 1 is the app bar, 7 the bottom inset handler, 3 the
        // recycler, 6 the progress binding, 5 the FAB and 2 the toolbar. Indices 0 and 4 are only
        // used locally to clear their tags.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (FailureParcelFlowProgressBinding) bindings[6]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.appBar.setTag(null);
        // Links the included binding to this one as a child; the same is done for progress below.
        setContainedBinding(this.bottomInsetHandler);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.progress);
        this.fab.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x40, which every mask in executeBindings contains, so the first pass runs
        // every branch.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        progress.invalidateAll();
        bottomInsetHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit set or if either included child still
        // has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        if (bottomInsetHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData registered in executeBindings is observed against the owner set here, and
        // both children receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
        bottomInsetHandler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewModel variable
        if (42 == variableId) {
            this.mViewModel = (ParcelSuccessfulDeliveryMetadataViewModel) variable;
            synchronized(this) {
                // Bit 0x20 is in masks 0x68, 0x64, 0x70 and 0x60, so a new view model recomputes
                // every view-model-driven view but does not repeat the one-time 0x40 setup.
                mDirtyFlags |= 0x20L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((FailureParcelFlowProgressBinding) object, fieldId);
            case 1 :
                return onChangeBottomInsetHandler((com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSharedViewModelThemeLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDelegateItemsState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper ORs in its own bit and returns true only for the whole-object change
     * id; any other fieldId returns false. For example, a new themeLiveData value sets 0x4, so the
     * next executeBindings finds 0x64 non-zero and reapplies the recycler edge effect and the FAB
     * color.
     */
    private boolean onChangeProgress(FailureParcelFlowProgressBinding Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x2 match no mask in executeBindings. They only make this binding report
     * pending work, while the child views themselves are refreshed through executeBindingsOn.
     */
    private boolean onChangeBottomInsetHandler(com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding BottomInsetHandler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedViewModelThemeLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSharedViewModelThemeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelegateItemsState(androidx.lifecycle.LiveData<java.lang.String> ViewModelDelegateItemsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        java.lang.String viewModelDelegateItemsStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSharedViewModelThemeLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDelegateItemsState = null;
        java.lang.String viewModelSharedViewModelThemeLiveDataGetValue = null;
        ParcelSuccessfulDeliverySharedViewModel viewModelSharedViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
        com.fenratro.mobile.feature.parcel.delivery.successful.metadata.ParcelSuccessfulDeliveryMetadataViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSubmitEnabledGetValue = null;

        // 0x7c covers bits 2 to 6, which are every source that needs values read from the view
        // model; a pass with only 0x1 or 0x2 set skips all reads.
        if ((dirtyFlags & 0x7cL) != 0) {
            // 0x68 is viewModel (0x20), full refresh (0x40) and the delegate LiveData (0x8), which
            // together feed the app bar background.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.delegate.itemsState
                    viewModelDelegateItemsState = viewModel.getDelegate().getPlatformTheme();
                }
                // Registration runs even when the LiveData is null, so id 3 always follows the
                // current view model's LiveData.
                updateLiveDataRegistration(3, viewModelDelegateItemsState);


                if (viewModelDelegateItemsState != null) {
                    // read viewModel.delegate.itemsState.getValue()
                    viewModelDelegateItemsStateGetValue = viewModelDelegateItemsState.getValue();
                }
            }
            // 0x64 adds theme bit 0x4. viewModelSharedViewModel is also used by the 0x60 stepper
            // branch, and because 0x60 is contained in 0x64, this block has always read it
            // whenever that branch runs.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sharedViewModel
                    viewModelSharedViewModel = viewModel.getSharedViewModel();
                }


                if (viewModelSharedViewModel != null) {
                    // read viewModel.sharedViewModel.themeLiveData
                    viewModelSharedViewModelThemeLiveData = viewModelSharedViewModel.getThemeLiveData();
                }
                updateLiveDataRegistration(2, viewModelSharedViewModelThemeLiveData);


                if (viewModelSharedViewModelThemeLiveData != null) {
                    // read viewModel.sharedViewModel.themeLiveData.getValue()
                    viewModelSharedViewModelThemeLiveDataGetValue = viewModelSharedViewModelThemeLiveData.getValue();
                }
            }
            // 0x70 adds submitEnabled bit 0x10. safeUnbox turns a null Boolean (no view model, no
            // LiveData or no value yet) into false.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(4, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.getValue()
                    viewModelSubmitEnabledGetValue = viewModelSubmitEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledGetValue);
            }
        }
        // All writes come after all reads, and each write is guarded by the same mask as its read,
        // so a view is touched only when one of its own sources changed.
        if ((dirtyFlags & 0x68L) != 0) {

            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelDelegateItemsStateGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelSharedViewModelThemeLiveDataGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.fab, viewModelSharedViewModelThemeLiveDataGetValue);
        }
        // Only invalidateAll sets bit 0x40, so the click listener, navigation icon, title and
        // inset setup run on the first pass and after each full invalidation, but not on ordinary
        // data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            this.fab.setOnClickListener(mCallback1);
            this.toolbar.setNavigationIcon(AppCompatResources.getDrawable(this.toolbar.getContext(), com.fenratro.mobile.R.drawable.ic_back_24dp));
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.additional_information));
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // Runs for a new view model or a full invalidation but not for theme changes alone; the
        // stepper passed on is null when there is no view model.
        if ((dirtyFlags & 0x60L) != 0) {

            this.progress.setStepper(viewModelSharedViewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.fab.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue);
        }
        // The included bindings run their own pending work after progress has received the stepper
        // in this pass.
        executeBindingsOn(progress);
        executeBindingsOn(bottomInsetHandler);
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.fenratro.mobile.feature.parcel.delivery.successful.metadata.ParcelSuccessfulDeliveryMetadataViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelSuccessfulDeliveryMetadataViewModel", "onSaveMetadataClicked");
            MetadataViewModel delegate = viewModel.getDelegate();
            // only valid metadata is handed over to the shared flow
            if (delegate.validate()) {
                ParcelSuccessfulDeliverySharedViewModel sharedViewModel = viewModel.getSharedViewModel();
                Map metadata = delegate.getEditedValues();
                LogService sharedLogService = sharedViewModel.getLogService();
                String message = "onSaveParcelMetadata: " + metadata;
                ((FenratroLogService) sharedLogService).logDebug("ParcelSuccessfulDeliverySharedViewModel", message);
                // setMetadata runs before goToNextStep, so the shared view model already holds the
                // edited values when the step changes.
                sharedViewModel.setMetadata(metadata);
                sharedViewModel.goToNextStep(false);
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): bottomInsetHandler
        flag 2 (0x4L): viewModel.getSharedViewModel().themeLiveData
        flag 3 (0x8L): viewModel.getDelegate().itemsState
        flag 4 (0x10L): viewModel.getSubmitEnabled()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
