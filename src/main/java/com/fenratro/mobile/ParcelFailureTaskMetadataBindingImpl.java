/*
 * Connects the task metadata page of the parcel failure flow to a
 * ParcelFailureTaskMetadataViewModel. The constructor maps eight view slots and two included
 * bindings, then marks a full rebind. setVariable and the two observed LiveData values set bits in
 * mDirtyFlags. executeBindings then applies the header string to three views, enables the save
 * button from canSubmit and passes the shared view model to the progress indicator. A save click
 * validates the edited metadata, copies it into the delivery shared view model's failure parcel
 * metadata and advances the step.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding;
import com.fenratro.mobile.feature.metadata.MetadataViewModel;
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.failure.metadata.ParcelFailureTaskMetadataViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

import java.util.Map;

public class ParcelFailureTaskMetadataBindingImpl extends ParcelFailureTaskMetadataBinding implements OnClickListener.Listener {

    /**
     * Index 0 holds the progress indicator at slot 6 and index 4 holds the bottom inset handler at
     * slot 7. This layout has no id-only views, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_parcel_progress_indicator"},
            new int[] {6},
            new int[] {R.layout.view_parcel_progress_indicator});
        sIncludes.setIncludes(4, 
            new String[] {"view_bottom_inset_handler"},
            new int[] {7},
            new int[] {R.layout.view_bottom_inset_handler});
    }
    /**
     * Bits: 0x1 is the bottom inset handler, 0x2 the progress indicator, 0x4 the header LiveData,
     * 0x8 canSubmit, 0x10 the viewModel variable and 0x20 a full rebind. The field starts at -1
     * until invalidateAll in the constructor sets it to 0x20.
     */
    public long mDirtyFlags = -1L;
    public final OnClickListener saveButtonClickListener;

    public ParcelFailureTaskMetadataBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    /**
     * Slots 6 and 7 carry the included bindings declared in sIncludes. The LinearLayout at slot 4
     * only has its tag cleared.
     */
    private ParcelFailureTaskMetadataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ViewBottomInsetHandlerBinding) bindings[7]
            , (RecyclerView) bindings[3]
            , (FailureParcelFlowProgressBinding) bindings[6]
            , (ExtendedFloatingActionButton) bindings[5]
            , (MaterialToolbar) bindings[2]
            );
        this.appBarLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        this.recyclerView.setTag(null);
        this.saveButton.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.bottomInsetHandler);
        setContainedBinding(this.progressIndicator);
        setRootTag(root);
        // This is the only callback, so _internalCallbackOnClick ignores eventId.
        saveButtonClickListener = new OnClickListener(this, 1);
        // Must run after the listener exists, because the 0x20 pass is what puts it on the save
        // button.
        invalidateAll();
    }

    /**
     * 0x20 is part of every mask executeBindings tests, so this single bit redoes every view
     * update and the one-time toolbar and listener setup.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        progressIndicator.invalidateAll();
        bottomInsetHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        if (bottomInsetHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 42 is accepted; other ids return false. The 0x10 bit makes the next pass re-read
     * both LiveData values and the shared view model from the new instance.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the binding id of the viewModel variable
        if (42 == variableId) {
            this.viewModel = (ParcelFailureTaskMetadataViewModel) variable;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressIndicator.setLifecycleOwner(lifecycleOwner);
        bottomInsetHandler.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0 and 1 are the included bindings, whose bits are tested by no mask in executeBindings.
     * Ids 2 and 3 are the LiveData registered under those ids in executeBindings. Each handler ORs
     * in its bit only for BR._all, and an unknown id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomInsetHandler((ViewBottomInsetHandlerBinding) object, fieldId);
            case 1 :
                return onChangeProgressIndicator((FailureParcelFlowProgressBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMetadataViewModelHeader((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCanSubmit((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomInsetHandler(ViewBottomInsetHandlerBinding BottomInsetHandler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressIndicator(FailureParcelFlowProgressBinding ProgressIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMetadataViewModelHeader(LiveData<String> ViewModelMetadataViewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(LiveData<Boolean> ViewModelCanSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, then reads only what those bits require.
     * Example: a canSubmit change alone gives 0x8, which passes 0x3c and 0x38 but not 0x34 or
     * 0x30. So only saveButton's enabled state is rewritten, and the header colors and stepper are
     * left as they were.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParcelFailureTaskMetadataViewModel viewModel = this.viewModel;
        // These defaults never reach a view on their own, because each view block below tests the
        // same mask as the read that sets the value.
        String metadataViewModelHeaderGetValueVar = null;
        boolean canSubmitGetValueVar = false;
        ParcelFailureDeliverySharedViewModel viewModelFailureSharedViewModel;

        if ((dirtyFlags & 0x3cL) != 0) {
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.metadataViewModel.header
                LiveData metadataViewModelHeader = (viewModel != null) ? viewModel.metadataViewModel.getPlatformTheme() : null;
                // With a null view model this passes null, which drops the observer held under id
                // 2.
                updateLiveDataRegistration(2, metadataViewModelHeader);
                // read viewModel.metadataViewModel.header.getValue()
                metadataViewModelHeaderGetValueVar = (metadataViewModelHeader != null) ? (String) metadataViewModelHeader.getValue() : null;
            }
            // read viewModel.failureSharedViewModel
            viewModelFailureSharedViewModel = ((dirtyFlags & 0x30L) != 0 && viewModel != null) ? viewModel.getFailureSharedViewModel() : null;
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.canSubmit
                LiveData canSubmit = (viewModel != null) ? viewModel.getCanSubmit() : null;
                updateLiveDataRegistration(3, canSubmit);
                // read viewModel.canSubmit.getValue()
                canSubmitGetValueVar = ViewDataBinding.safeUnbox((canSubmit != null) ? (Boolean) canSubmit.getValue() : null);
            }
        } else {
            viewModelFailureSharedViewModel = null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, metadataViewModelHeaderGetValueVar);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, metadataViewModelHeaderGetValueVar);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.saveButton, metadataViewModelHeaderGetValueVar);
        }
        // One-time setup on a full rebind: the click listener, the toolbar icon and title, and the
        // inset handling for the list and toolbar.
        if ((dirtyFlags & 0x20L) != 0) {
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            this.saveButton.setOnClickListener(saveButtonClickListener);
            this.toolbar.setNavigationIcon(AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_back_24dp));
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.additional_information));
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.progressIndicator.setStepper(viewModelFailureSharedViewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.saveButton.setEnabled(canSubmitGetValueVar);
        }
        // The included bindings run last, after setStepper has given the progress indicator its
        // value.
        executeBindingsOn(progressIndicator);
        executeBindingsOn(bottomInsetHandler);
    }

    /**
     * eventId is not checked. Without a view model the click is ignored. Otherwise the click is
     * logged before validation, so it is logged even when validation fails and nothing is saved.
     */
    @Override
    public final void _internalCallbackOnClick(View eventDataCallbackArg0, int eventId) {
        ParcelFailureTaskMetadataViewModel viewModel1 = this.viewModel;
        if (viewModel1 != null) {
            ((FenratroLogService) viewModel1.getLogService()).logUserAction("ParcelFailureTaskMetadataViewModel", "onSaveMetadataClicked");
            MetadataViewModel viewModelMetadataViewModel = viewModel1.metadataViewModel;
            if (viewModelMetadataViewModel.validate()) {
                // save the task metadata on the shared view model and go on to the next step
                ParcelFailureDeliverySharedViewModel sharedViewModel = viewModel1.getFailureSharedViewModel();
                Map viewModelMetadataViewModelMetadataMap = viewModelMetadataViewModel.getEditedValues();
                LogService logService = sharedViewModel.getLogService();
                String message = "onSaveParcelMetadata: " + viewModelMetadataViewModelMetadataMap;
                ((FenratroLogService) logService).logDebug("ParcelFailureDeliverySharedViewModel", message);
                // putAll adds the edited entries to the shared failure parcel metadata, replacing
                // values already stored under the same keys and keeping the rest. goToNextStep
                // runs only after this copy.
                sharedViewModel.getDeliverySharedViewModel().getFailureParcelMetadata().putAll(viewModelMetadataViewModelMetadataMap);
                sharedViewModel.goToNextStep(false);
            }
        }
    }
}
