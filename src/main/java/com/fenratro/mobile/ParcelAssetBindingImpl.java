package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.core.model.Asset;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliveryFlowStep;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Binds the parcel asset screen. It colors the views from two LiveData colors, enables the confirm
 * button and shows the loading overlay from a progress LiveData, and turns none and confirm clicks
 * into per-asset quantities on the shared delivery view model before moving the flow on. Updates
 * go through dirty bits set by setVariable (0x40), invalidateAll (0x80) and onFieldChange (0x1 to
 * 0x20). executeBindings clears them under the lock, re-reads only the LiveData whose masks match,
 * writes the affected views and then runs the three nested bindings, which also share this
 * binding's lifecycle owner and invalidations.
 */
public class ParcelAssetBindingImpl extends ParcelAssetBinding implements OnClickListener.Listener {

    /**
     * Describes the three layouts included under the root (index 0), placed at indexes 4, 5 and 6
     * of the array from mapBindings; 10 is the array size.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The guides and the divider have ids but no expressions, and get indexes 7, 8 and 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"view_appbar", "view_parcel_progress_indicator", "view_loading_overlay"},
                new int[]{4, 5, 6},
                new int[]{R.layout.view_appbar, R.layout.view_parcel_progress_indicator, R.layout.view_loading_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 7);
        sViewsWithIds.put(R.id.guide_end, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // click callbacks
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback1;
    /**
     * Starts as -1, with all bits set, until the constructor's invalidateAll sets it to 0x80.
     */
    public long mDirtyFlags = -1L;

    public ParcelAssetBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ParcelAssetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array layout: 0 is the root, 1 the none button, 2 the asset list, 3 the confirm button,
        // 4 to 6 the included bindings and 7 to 9 the guides and divider.
        super(bindingComponent, root, (com.fenratro.mobile.AppBarBinding) bindings[4], (RecyclerView) bindings[2], (ExtendedFloatingActionButton) bindings[3], (com.fenratro.mobile.LoadingOverlayBinding) bindings[6], (StyleAwareMaterialButton) bindings[1], (com.fenratro.mobile.FailureParcelFlowProgressBinding) bindings[5]);
        // initialize
        View divider = (View) bindings[9];
        Guideline guideEnd = (Guideline) bindings[8];
        Guideline guideStart = (Guideline) bindings[7];


        // Makes the included binding send its rebind requests to this binding instead of
        // scheduling them alone; the same is done for the other two below.
        setContainedBinding(this.appBar);
        this.assetList.setTag(null);
        this.confirmButton.setTag(null);

        setContainedBinding(this.loadingOverlay);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.noneButton.setTag(null);

        setContainedBinding(this.progressIndicator);
        setRootTag(root);
        // In _internalCallbackOnClick, sourceId 1 is the none button and sourceId 2 is the confirm button.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x80, invalidates the children and schedules the first pass, which attaches the
        // listeners and inset handling.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        progressIndicator.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 42:
                this.viewModel = (ParcelAssetViewModel) value;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ParcelAssetViewModel viewModel = this.viewModel;
        java.lang.String viewModelParcelDeliveryViewModelGetThemeColorGetValue = null;
        java.lang.String viewModelAccentLiveDataGetValue = null;
        ParcelSuccessfulDeliverySharedViewModel viewModelParcelDeliveryViewModel = null;
        boolean viewModelParcelDeliveryViewModelGetProgressGetValue = false;
        boolean viewModelParcelDeliveryViewModelGetProgressGetValue1 = false;

        // 0xda is the union of the inner masks 0xc8 and 0xd2, so this block runs whenever any
        // value read below may have changed.
        if ((dirtyFlags & 0xdaL) != 0) {

            // Accent color: re-read when bit 0x8 (its LiveData changed), 0x40 or 0x80 is set.
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelAccentLiveData = null;
                if (viewModel != null) {
                    // read viewModel.accentLiveData
                    viewModelAccentLiveData = viewModel.getPrimaryColorLiveData();
                }
                // Observed in slot 3; a change there sets bit 0x8 through onFieldChange, which
                // brings this branch back on the next pass.
                updateLiveDataRegistration(3, viewModelAccentLiveData);

                if (viewModelAccentLiveData != null) {
                    // read viewModel.accentLiveData value
                    viewModelAccentLiveDataGetValue = viewModelAccentLiveData.getValue();
                }
            }
            // 0xd2 joins the theme mask 0xc2 and the progress mask 0xd0, the two values that need
            // the successful delivery view model.
            if ((dirtyFlags & 0xd2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.parcelDeliveryViewModel
                    viewModelParcelDeliveryViewModel = viewModel.getSuccessfulViewModel();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<String> viewModelParcelDeliveryViewModelGetThemeColor = null;
                    if (viewModelParcelDeliveryViewModel != null) {
                        // read viewModel.parcelDeliveryViewModel.themeColor
                        viewModelParcelDeliveryViewModelGetThemeColor = viewModelParcelDeliveryViewModel.getThemeLiveData();
                    }
                    // Slot 1 maps to bit 0x2, so a theme change re-enters only this branch and the
                    // theme writes below.
                    updateLiveDataRegistration(1, viewModelParcelDeliveryViewModelGetThemeColor);

                    if (viewModelParcelDeliveryViewModelGetThemeColor != null) {
                        // read viewModel.parcelDeliveryViewModel.themeColor value
                        viewModelParcelDeliveryViewModelGetThemeColorGetValue = viewModelParcelDeliveryViewModelGetThemeColor.getValue();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData<Boolean> viewModelParcelDeliveryViewModelGetProgress = null;
                    if (viewModelParcelDeliveryViewModel != null) {
                        // read viewModel.parcelDeliveryViewModel.progress
                        viewModelParcelDeliveryViewModelGetProgress = viewModelParcelDeliveryViewModel.getProgressLiveData();
                    }
                    // Slot 4 maps to bit 0x10, which is part of mask 0xd0.
                    updateLiveDataRegistration(4, viewModelParcelDeliveryViewModelGetProgress);

                    // read viewModel.parcelDeliveryViewModel.progress value
                    viewModelParcelDeliveryViewModelGetProgressGetValue = ViewDataBinding.safeUnbox(viewModelParcelDeliveryViewModelGetProgress != null ? viewModelParcelDeliveryViewModelGetProgress.getValue() : null);
                    // read !viewModel.parcelDeliveryViewModel.progress value
                    viewModelParcelDeliveryViewModelGetProgressGetValue1 = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelParcelDeliveryViewModelGetProgressGetValue));
                }
            }
        }
        // One-time setup on a full invalidation: the back icon, both click listeners and the inset
        // handling for the list and the confirm button.
        if ((dirtyFlags & 0x80L) != 0) {

            this.appBar.setNavigationIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_24dp));
            InsetterBindingAdapters.a(this.assetList, false, true, false, false, false, false, false);
            this.confirmButton.setOnClickListener(mCallback2);
            InsetterBindingAdapters.a(this.confirmButton, false, false, false, false, false, false, true);
            this.noneButton.setOnClickListener(mCallback1);
        }
        // The theme color from the successful delivery view model tints the nested app bar and the
        // loading overlay indicator.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.appBar.setToolbarColor(viewModelParcelDeliveryViewModelGetThemeColorGetValue);
            this.loadingOverlay.setIndicatorColor(viewModelParcelDeliveryViewModelGetThemeColorGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.assetList, viewModelAccentLiveDataGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.confirmButton, viewModelAccentLiveDataGetValue);
            PrimaryColorAdaptersKt.applyPrimary(this.noneButton, viewModelAccentLiveDataGetValue);
        }
        // Both writes use the same progress value: while progress is true the overlay shows and
        // confirm is disabled, and when it is false the reverse holds.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.confirmButton.setEnabled(viewModelParcelDeliveryViewModelGetProgressGetValue1);
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), viewModelParcelDeliveryViewModelGetProgressGetValue);
        }
        // 0xc0 is only a new view model or a full invalidation; no LiveData bit causes the stepper
        // to be set again.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.progressIndicator.setStepper(viewModelParcelDeliveryViewModel);
        }
        // The nested bindings run after their inputs were set above, so they pick up the values
        // from this pass.
        executeBindingsOn(this.appBar);
        executeBindingsOn(this.progressIndicator);
        executeBindingsOn(this.loadingOverlay);
    }

    @Override
    public final boolean hasPendingBindings() {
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        appBar.invalidateAll();
        progressIndicator.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed slot n maps to bit 1 << n. Slots 0, 2 and 5 are the included bindings, and
        // their bits (0x1, 0x4, 0x20) appear in none of the executeBindings masks, so a change
        // there only marks this binding dirty.
        switch (localFieldId) {
            case 0 :
                // progressIndicator
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // viewModel.parcelDeliveryViewModel.themeColor
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // loadingOverlay
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                // viewModel.accentLiveData
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                // viewModel.parcelDeliveryViewModel.progress
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                // appBar
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // sourceId 1 is the none button and 2 is the confirm button. Both read the view model at
        // click time and do nothing without one.
        switch(sourceId) {
                case 1:  {
                    final ParcelAssetViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        // None: every listed asset is recorded with quantity 0 under its asset id,
                        // in the delivery map for DELIVER or the return map for RETURN. For
                        // example, the quantities {A→2, B→1} become {A's id→0, B's id→0}.
                        Integer zero = 0;
                        LiveData<Map<Asset, Integer>> viewModelAssetQuantities = viewModel.getAssetQuantities();
                        ParcelSuccessfulDeliverySharedViewModel viewModelParcelDeliveryViewModel = viewModel.getSuccessfulViewModel();
                        ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelAssetViewModel", "onNoneClicked");
                        switch(viewModel.getAssetType()) {
                            case DELIVER:  {
                                MutableLiveData<Map<String, Integer>> viewModelParcelDeliveryViewModelGetDeliveryByAssetId = viewModelParcelDeliveryViewModel.getDeliveryByAssetId();
                                Map<Asset, Integer> viewModelAssetQuantitiesGetValue = viewModelAssetQuantities.getValue();
                                Map<String, Integer> viewModelParcelDeliveryViewModelGetDeliveryByAssetIdGetValue = null;
                                // If the quantities LiveData has no value, null is published
                                // instead of a map.
                                if (viewModelAssetQuantitiesGetValue != null) {
                                    // every asset quantity set to zero, then keyed by asset id
                                    LinkedHashMap<Asset, Integer> zeroQuantities = new LinkedHashMap<>(MapsKt.mapCapacity(viewModelAssetQuantitiesGetValue.size()));
                                    // Entries keep the iteration order of the source map. If two
                                    // assets share an asset id, the later entry overwrites the
                                    // earlier one.
                                    for (Map.Entry<Asset, Integer> entry : viewModelAssetQuantitiesGetValue.entrySet()) {
                                        zeroQuantities.put(entry.getKey(), zero);
                                    }
                                    Map<String, Integer> quantitiesByAssetId = new LinkedHashMap<>(MapsKt.mapCapacity(zeroQuantities.size()));
                                    for (Map.Entry<Asset, Integer> entry : zeroQuantities.entrySet()) {
                                        quantitiesByAssetId.put(entry.getKey().getAssetId(), entry.getValue());
                                    }
                                    viewModelParcelDeliveryViewModelGetDeliveryByAssetIdGetValue = quantitiesByAssetId;
                                }
                                viewModelParcelDeliveryViewModelGetDeliveryByAssetId.setValue(viewModelParcelDeliveryViewModelGetDeliveryByAssetIdGetValue);
                                break;
                            }
                            case RETURN:  {
                                MutableLiveData<Map<String, Integer>> viewModelParcelDeliveryViewModelGetReturnByAssetId = viewModelParcelDeliveryViewModel.getReturnByAssetId();
                                Map<Asset, Integer> viewModelAssetQuantitiesGetValue = viewModelAssetQuantities.getValue();
                                Map<String, Integer> viewModelParcelDeliveryViewModelGetReturnByAssetIdGetValue = null;
                                if (viewModelAssetQuantitiesGetValue != null) {
                                    // every asset quantity set to zero, then keyed by asset id
                                    LinkedHashMap<Asset, Integer> zeroQuantities = new LinkedHashMap<>(MapsKt.mapCapacity(viewModelAssetQuantitiesGetValue.size()));
                                    for (Map.Entry<Asset, Integer> entry : viewModelAssetQuantitiesGetValue.entrySet()) {
                                        zeroQuantities.put(entry.getKey(), zero);
                                    }
                                    Map<String, Integer> quantitiesByAssetId = new LinkedHashMap<>(MapsKt.mapCapacity(zeroQuantities.size()));
                                    for (Map.Entry<Asset, Integer> entry : zeroQuantities.entrySet()) {
                                        quantitiesByAssetId.put(entry.getKey().getAssetId(), entry.getValue());
                                    }
                                    viewModelParcelDeliveryViewModelGetReturnByAssetIdGetValue = quantitiesByAssetId;
                                }
                                viewModelParcelDeliveryViewModelGetReturnByAssetId.setValue(viewModelParcelDeliveryViewModelGetReturnByAssetIdGetValue);
                                return;
                            }
                            default:  {
                                // Any asset type other than DELIVER and RETURN goes to this helper
                                // and publishes nothing.
                                com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                                return;
                            }
                        }
                    }
                    break;
                }
                case 2:  {
                    final ParcelAssetViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelAssetViewModel", "onConfirmClicked");
                        ParcelSuccessfulDeliverySharedViewModel viewModelParcelDeliveryViewModel = viewModel.getSuccessfulViewModel();
                        // Confirm publishes the current quantities as they are, keyed by asset id,
                        // for example {A→2} becomes {A's id→2}. If there is no value, nothing is
                        // published, but the flow below still advances.
                        Map<Asset, Integer> viewModelAssetQuantitiesGetValue = viewModel.getAssetQuantities().getValue();
                        if (viewModelAssetQuantitiesGetValue != null) {
                            switch(viewModel.getAssetType()) {
                                case DELIVER:  {
                                    MutableLiveData<Map<String, Integer>> viewModelParcelDeliveryViewModelGetDeliveryByAssetId = viewModelParcelDeliveryViewModel.getDeliveryByAssetId();
                                    Map<String, Integer> quantitiesByAssetId = new LinkedHashMap<>(MapsKt.mapCapacity(viewModelAssetQuantitiesGetValue.size()));
                                    for (Map.Entry<Asset, Integer> entry : viewModelAssetQuantitiesGetValue.entrySet()) {
                                        quantitiesByAssetId.put(entry.getKey().getAssetId(), entry.getValue());
                                    }
                                    viewModelParcelDeliveryViewModelGetDeliveryByAssetId.setValue(quantitiesByAssetId);
                                    break;
                                }
                                case RETURN:  {
                                    MutableLiveData<Map<String, Integer>> viewModelParcelDeliveryViewModelGetReturnByAssetId = viewModelParcelDeliveryViewModel.getReturnByAssetId();
                                    Map<String, Integer> quantitiesByAssetId = new LinkedHashMap<>(MapsKt.mapCapacity(viewModelAssetQuantitiesGetValue.size()));
                                    for (Map.Entry<Asset, Integer> entry : viewModelAssetQuantitiesGetValue.entrySet()) {
                                        quantitiesByAssetId.put(entry.getKey().getAssetId(), entry.getValue());
                                    }
                                    viewModelParcelDeliveryViewModelGetReturnByAssetId.setValue(quantitiesByAssetId);
                                    break;
                                }
                                default:  {
                                    com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                                    return;
                                }
                            }
                        }

                        // Both values are read only after the quantities are published, so the
                        // step decision sees the current flow state.
                        ParcelSuccessfulDeliveryFlowStep currentFlowStep = viewModelParcelDeliveryViewModel.getCurrentFlowStepLiveData().getValue();
                        List<ParcelSuccessfulDeliveryFlowStep> flowSteps = viewModelParcelDeliveryViewModel.getFlowStepsLiveData().getValue();
                        // the step that follows the current one, capped at the last step
                        ParcelSuccessfulDeliveryFlowStep nextFlowStep = flowSteps != null
                                ? (ParcelSuccessfulDeliveryFlowStep) CollectionsKt.getOrNull(flowSteps, Math.min(viewModelParcelDeliveryViewModel.getCurrentStepIndex() + 1, viewModelParcelDeliveryViewModel.getLastStepIndex()))
                                : null;
                        // The summary need is checked only when the next step is the product
                        // summary. Coming from dropping delivery assets uses
                        // isSummaryNeededAfterDropAssets, and any other step uses isSummaryNeeded;
                        // if needed the flow calls goToNextStep(false), otherwise skipStep. Any
                        // other next step, including null, goes straight to goToNextStep(false).
                        if (nextFlowStep == ParcelSuccessfulDeliveryFlowStep.PRODUCT_SUMMARY) {
                            if (currentFlowStep == ParcelSuccessfulDeliveryFlowStep.DROP_DELIVERY_ASSETS) {
                                if (viewModelParcelDeliveryViewModel.isSummaryNeededAfterDropAssets()) {
                                    viewModelParcelDeliveryViewModel.goToNextStep(false);
                                    return;
                                }
                                viewModelParcelDeliveryViewModel.skipStep();
                                return;
                            }
                            if (viewModelParcelDeliveryViewModel.isSummaryNeeded()) {
                                viewModelParcelDeliveryViewModel.goToNextStep(false);
                                return;
                            }
                            viewModelParcelDeliveryViewModel.skipStep();
                            return;
                        }
                        viewModelParcelDeliveryViewModel.goToNextStep(false);
                        return;
                    }
                    break;
                }
        }
    }
}
