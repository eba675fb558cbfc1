/*
 * Binds a page of views to a ParcelSuccessfulItemMetadataViewModel. The page has an app bar, a
 * toolbar, a list, an item summary, a loading view, a progress stepper, and previous, next and
 * confirm buttons. Every change sets bits in mDirtyFlags and requests a rebind, whether it comes
 * from setVariable, from an observed LiveData or from an included binding through onFieldChange.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed, then runs the included bindings. Clicks on the three buttons come back through
 * _internalCallbackOnClick, which validates and stores the edited metadata, moves the page index
 * or advances the shared flow.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding;
import com.fenratro.mobile.feature.metadata.MetadataViewModel;
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataPageSkipper;
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject;
import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelItemUiModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items.ParcelSuccessfulItemMetadataViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

/**
 * Holds the dirty-flag state and the click relays for one inflated page; this class is also the
 * listener that each OnClickListener relay calls back into.
 */
public class ParcelSuccessfulItemMetadataBindingImpl extends ParcelSuccessfulItemMetadataBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings where included layouts sit in the 15-slot array. Slot 0 (the root) holds
     * the progress indicator at 9 and the loading view at 11, slot 3 holds the item summary at 10,
     * and slot 5 holds the bottom inset handler at 12.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The two guides get slots 13 and 14 so mapBindings can find them by id; the constructor
     * passes neither of them to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_parcel_progress_indicator", "view_loading"},
            new int[] {9, 11},
            new int[] {com.fenratro.mobile.R.layout.view_parcel_progress_indicator, com.fenratro.mobile.R.layout.view_loading});
        sIncludes.setIncludes(3, 
            new String[] {"item_read_only_parcel_item"},
            new int[] {10},
            new int[] {com.fenratro.mobile.R.layout.item_read_only_parcel_item});
        sIncludes.setIncludes(5, 
            new String[] {"view_bottom_inset_handler"},
            new int[] {12},
            new int[] {com.fenratro.mobile.R.layout.view_bottom_inset_handler});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenratro.mobile.R.id.item_metadata_guide_start, 13);
        sViewsWithIds.put(com.fenratro.mobile.R.id.item_metadata_guide_end, 14);
    }
    /**
     * One bit per input. 0x1, 0x2, 0x40 and 0x80 are the bottom inset, item, progress and loading
     * included bindings. 0x4, 0x8, 0x10, 0x20, 0x100 and 0x200 are the color, has-previous,
     * loading, busy, last-page and item LiveData. 0x400 is the view model variable and 0x800 is a
     * full rebind. The initial -1 sets every bit until the constructor's invalidateAll replaces
     * it; all access is under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * The number given to each relay is the sourceId that _internalCallbackOnClick switches on: 1
     * for confirm, 2 for previous, 3 for next.
     */
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated root and fills a 15-slot array laid out as sIncludes and
     * sViewsWithIds describe; the private constructor then unpacks that array.
     */
    public ParcelSuccessfulItemMetadataBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ParcelSuccessfulItemMetadataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sIncludes and the layout: 1 app bar, 2 toolbar, 4 list, 6
        // confirm, 7 previous, 8 next, and 9 to 12 the included bindings.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ExtendedFloatingActionButton) bindings[6]
            , (ViewBottomInsetHandlerBinding) bindings[12]
            , (ReadOnlyParcelItemBinding) bindings[10]
            , (LoadingBinding) bindings[11]
            , (RecyclerView) bindings[4]
            , (ExtendedFloatingActionButton) bindings[8]
            , (ExtendedFloatingActionButton) bindings[7]
            , (FailureParcelFlowProgressBinding) bindings[9]
            , (MaterialToolbar) bindings[2]
            );
        // Each view's tag only served mapBindings in locating it, so it is cleared once mapping is
        // done.
        this.appBarLayout.setTag(null);
        this.confirmFab.setTag(null);
        // Attaching each included binding to this one makes its rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.bottomInsetBinding);
        setContainedBinding(this.itemBinding);
        setContainedBinding(this.loadingBinding);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        ((ConstraintLayout) bindings[5]).setTag(null);
        this.recyclerView.setTag(null);
        this.nextFab.setTag(null);
        this.previousFab.setTag(null);
        setContainedBinding(this.progressBinding);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings fills every view, including the
        // one-time setup.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x800 is in every mask executeBindings tests,
                // so it alone makes every branch run.
                mDirtyFlags = 0x800L;
        }
        // Included bindings keep their own flags and must be invalidated one by one.
        progressBinding.invalidateAll();
        itemBinding.invalidateAll();
        loadingBinding.invalidateAll();
        bottomInsetBinding.invalidateAll();
        // Schedules executeBindings rather than binding at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set here counts as pending, including the bits that only included bindings
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding has no bits set, each included binding is asked in turn, and the first
        // one with pending work ends the check.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomInsetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 42 so the caller can tell this layout has no such
        // variable. A value that is not this view model type throws ClassCastException on the
        // cast.
        boolean variableSet = true;
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            this.mViewModel = (ParcelSuccessfulItemMetadataViewModel) variable;
            synchronized(this) {
                // 0x400 is in every read mask, so a new view model re-reads every LiveData and
                // rebinds each dependent view. It does not redo the static setup, which is gated
                // on 0x800 alone.
                mDirtyFlags |= 0x400L;
            }
            // Tells observers of this binding that the view model variable changed.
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
        progressBinding.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        bottomInsetBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomInsetBinding((ViewBottomInsetHandlerBinding) object, fieldId);
            case 1 :
                return onChangeItemBinding((ReadOnlyParcelItemBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPrimaryColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasPreviousLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoadingLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsBusyLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeProgressBinding((FailureParcelFlowProgressBinding) object, fieldId);
            case 7 :
                return onChangeLoadingBinding((LoadingBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsLastPageLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelItemLiveData((androidx.lifecycle.LiveData<ParcelItemUiModel>) object, fieldId);
        }
        // An unknown id marks nothing and returns false.
        return false;
    }
    /**
     * Each handler reacts only to a whole-object change (BR._all) by setting its own bit; any
     * other field id returns false and leaves the flags untouched.
     */
    private boolean onChangeBottomInsetBinding(ViewBottomInsetHandlerBinding BottomInsetBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBinding(ReadOnlyParcelItemBinding ItemBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrimaryColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPreviousLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasPreviousLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBusyLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBusyLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBinding(FailureParcelFlowProgressBinding ProgressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingBinding(LoadingBinding LoadingBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLastPageLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLastPageLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemLiveData(androidx.lifecycle.LiveData<ParcelItemUiModel> ViewModelItemLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
        // These defaults stand when the view model is null. When a read branch is skipped, the
        // view update that uses its value is skipped by the same mask.
        boolean viewModelIsLoadingLiveDataNot = false;
        java.lang.String viewModelPrimaryColor = null;
        ParcelSuccessfulItemMetadataViewModel viewModel = mViewModel;
        int viewModelIsBusyLiveData2131034168 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasPreviousLiveData = false;
        boolean viewModelIsLastPageLiveData = false;
        boolean viewModelIsLastPageLiveDataNot = false;
        ParcelSuccessfulDeliverySharedViewModel viewModelSharedViewModel = null;
        ParcelItemUiModel viewModelItemLiveDataD = null;
        LiveData<java.lang.Boolean> viewModelHasPreviousLiveData = null;
        LiveData<java.lang.String> viewModelPrimaryColor1 = null;
        LiveData<ParcelItemUiModel> viewModelItemLiveData = null;
        LiveData<java.lang.Boolean> viewModelIsLastPageLiveData1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBusyLiveDataNot = false;
        LiveData<java.lang.Boolean> viewModelIsLoadingLiveData = null;
        LiveData<java.lang.Boolean> viewModelIsBusyLiveData = null;
        boolean viewModelIsLoadingLiveData2 = false;

        if ((dirtyFlags & 0x800L) != 0) {
            // Read only on a full rebind; this attribute becomes the previous button's background
            // in the one-time setup below.
            viewModelIsBusyLiveData2131034168 = R.attr.colorSurface;
        }

        // 0xf3c is the union of the read masks below. The included-binding bits 0x1, 0x2, 0x40 and
        // 0x80 are not part of it, so those changes only lead to the included bindings running at
        // the end.
        if ((dirtyFlags & 0xf3cL) != 0) {


            // 0xc04 covers a full rebind, a new view model, or a color change (0x4).
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.metadataViewModel.primaryColor
                        viewModelPrimaryColor1 = viewModel.getMetadataViewModel().getPlatformTheme();
                    }
                    // Registers under id 2, matching case 2 in onFieldChange. A null view model
                    // gives a null LiveData, and passing null drops any earlier registration for
                    // that id.
                    updateLiveDataRegistration(2, viewModelPrimaryColor1);


                    // A null LiveData or value leaves the color null, and that null is still
                    // passed to every color adapter below.
                    if (viewModelPrimaryColor1 != null) {
                        // read viewModel.metadataViewModel.primaryColor.getValue()
                        viewModelPrimaryColor = viewModelPrimaryColor1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPreviousLiveData
                        viewModelHasPreviousLiveData = viewModel.hasPreviousLiveData;
                    }
                    updateLiveDataRegistration(3, viewModelHasPreviousLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPreviousLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasPreviousLiveData = ViewDataBinding.safeUnbox(viewModelHasPreviousLiveData != null ? viewModelHasPreviousLiveData.getValue() : null);
            }
            // The shared view model is not observed, so it is re-read only on a full rebind or a
            // new view model.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sharedViewModel
                        viewModelSharedViewModel = viewModel.getSharedViewModel();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingLiveData
                        viewModelIsLoadingLiveData = viewModel.isLoadingLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelIsLoadingLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingLiveData.getValue())
                    viewModelIsLoadingLiveData2 = ViewDataBinding.safeUnbox(viewModelIsLoadingLiveData != null ? viewModelIsLoadingLiveData.getValue() : null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.isLoadingLiveData.getValue())
                    viewModelIsLoadingLiveDataNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsLoadingLiveData2));
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBusyLiveData
                        viewModelIsBusyLiveData = viewModel.isLoadingLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelIsBusyLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBusyLiveData.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBusyLiveDataNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelIsBusyLiveData != null ? viewModelIsBusyLiveData.getValue() : null)));
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLastPageLiveData
                        viewModelIsLastPageLiveData1 = viewModel.isLastLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelIsLastPageLiveData1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLastPageLiveData.getValue())
                    viewModelIsLastPageLiveData = ViewDataBinding.safeUnbox(viewModelIsLastPageLiveData1 != null ? viewModelIsLastPageLiveData1.getValue() : null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.isLastPageLiveData.getValue())
                    viewModelIsLastPageLiveDataNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsLastPageLiveData));
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemLiveData
                        viewModelItemLiveData = viewModel.itemLiveData;
                    }
                    updateLiveDataRegistration(9, viewModelItemLiveData);


                    // A null LiveData leaves the item null, and setItem(null) is still called
                    // below.
                    if (viewModelItemLiveData != null) {
                        // read viewModel.itemLiveData.getValue()
                        viewModelItemLiveDataD = viewModelItemLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc04L) != 0) {

            // All six color targets update together from the one string, including the loading
            // view's accent.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelPrimaryColor);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.confirmFab, viewModelPrimaryColor);
            this.loadingBinding.setAccentColor(viewModelPrimaryColor);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelPrimaryColor);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.nextFab, viewModelPrimaryColor);
            PrimaryColorAdaptersKt.applyInversePrimaryColor(this.previousFab, viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Because the two flags are opposites, exactly one of confirm and next is visible.
            ViewAdaptersKt.setVisible(this.confirmFab, viewModelIsLastPageLiveData);
            ViewAdaptersKt.setVisible(this.nextFab, viewModelIsLastPageLiveDataNot);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The progress indicator takes the shared view model as its stepper.
            this.progressBinding.setStepper(viewModelSharedViewModel);
        }
        // One-time setup, run only on a full rebind: the click relays, loading text, inset
        // handling, the previous button's background attribute, and the toolbar icon and title.
        if ((dirtyFlags & 0x800L) != 0) {


            this.confirmFab.setOnClickListener(mCallback1);

            this.loadingBinding.setMessage(getRoot().getResources().getString(R.string.loading_metadata));
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);

            this.nextFab.setOnClickListener(mCallback3);

            this.previousFab.setOnClickListener(mCallback2);
            BindingAdaptersKt.setFabBackgroundAttr(this.previousFab, viewModelIsBusyLiveData2131034168);
            this.toolbar.setNavigationIcon(AppCompatResources.getDrawable(this.toolbar.getContext(), com.fenratro.mobile.R.drawable.ic_back_24dp));
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.additional_information));
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Next and confirm are disabled while the 0x20 value is true; the previous button is
            // left unchanged here.
            this.confirmFab.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBusyLiveDataNot);
            this.nextFab.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBusyLiveDataNot);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // While loading, the item summary and list hide and the loading view shows; otherwise
            // the reverse.
            ViewAdaptersKt.setVisible(this.itemBinding.getRoot(), viewModelIsLoadingLiveDataNot);
            ViewAdaptersKt.setVisible(this.loadingBinding.getRoot(), viewModelIsLoadingLiveData2);
            ViewAdaptersKt.setVisible(this.recyclerView, viewModelIsLoadingLiveDataNot);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.itemBinding.setItem(viewModelItemLiveDataD);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Hidden while the has-previous value is false or missing.
            ViewAdaptersKt.setVisible(this.previousFab, androidxDatabindingViewDataBindingSafeUnboxViewModelHasPreviousLiveData);
        }
        // Included bindings run after this pass, which may have just given them a new stepper,
        // item, color or message.
        executeBindingsOn(progressBinding);
        executeBindingsOn(itemBinding);
        executeBindingsOn(loadingBinding);
        executeBindingsOn(bottomInsetBinding);
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ParcelSuccessfulItemMetadataViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Confirm logs the action. If the metadata validates, it saves the edits for the
                // current item against the current page, not the next one, and then advances the
                // shared flow. The flow advances even when there is no current item, but never
                // when validation fails.
                if (viewModelJavaLangObjectNull) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelSuccessfulItemMetadataViewModel", "onConfirmMetadataClicked");
                    MetadataViewModel metadataViewModel = viewModel.getMetadataViewModel();
                    if (metadataViewModel.validate()) {
                        ItemMetadataSubject subject = (ItemMetadataSubject) viewModel.getCurrentItemLiveData().getValue();
                        if (subject != null) {
                            Integer page = (Integer) viewModel.getPageIndexLiveData().getValue();
                            int currentPage;
                            // A missing page index counts as page 0.
                            if (page != null) {
                                currentPage = page;
                            } else {
                                currentPage = 0;
                            }
                            ItemMetadataPageSkipper pageSkipper = viewModel.getPageSkipper();
                            // The skipper is set to move forward from the current page before the
                            // change is reported.
                            pageSkipper.setBackwards(false);
                            pageSkipper.setForwardIndex(currentPage);
                            viewModel.onItemMetadataChanged(subject, metadataViewModel.getEditedValues(), currentPage);
                        }
                        viewModel.getSharedViewModel().goToNextStep(false);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ParcelSuccessfulItemMetadataViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Next validates, saves the edits and moves the page index forward by one. For
                    // example, page 2 passes 3 to onItemMetadataChanged and sets the index to 3,
                    // while a missing index passes 1 and sets it to 1. Nothing moves if validation
                    // fails or there is no current item.
                    MutableLiveData pageIndexLiveData = viewModel.getPageIndexLiveData();
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelSuccessfulItemMetadataViewModel", "onNextClicked");
                    MetadataViewModel metadataViewModel = viewModel.getMetadataViewModel();
                    if (metadataViewModel.validate()) {
                        ItemMetadataSubject subject = (ItemMetadataSubject) viewModel.getCurrentItemLiveData().getValue();
                        if (subject != null) {
                            Integer page = (Integer) pageIndexLiveData.getValue();
                            int currentPage;
                            if (page != null) {
                                currentPage = page;
                            } else {
                                currentPage = 0;
                            }
                            int nextPage = currentPage + 1;
                            ItemMetadataPageSkipper pageSkipper = viewModel.getPageSkipper();
                            pageSkipper.setBackwards(false);
                            pageSkipper.setForwardIndex(currentPage);
                            viewModel.onItemMetadataChanged(subject, metadataViewModel.getEditedValues(), nextPage);
                            // Set after onItemMetadataChanged, so that call receives the new page
                            // as an argument while the LiveData still holds the old one.
                            pageIndexLiveData.setValue(nextPage);
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ParcelSuccessfulItemMetadataViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelSuccessfulItemMetadataViewModel", "onPreviousClicked");
                    // The page's field gives up the focus before its row goes, as on Next.
                    getRoot().clearFocus();
                    // Previous neither validates nor saves the edits. From page 3, both the page
                    // index and the shared item index become 2 and the skipper is set backwards;
                    // with no page index, nothing moves.
                    MutableLiveData pageIndexLiveData = viewModel.getPageIndexLiveData();
                    Integer page = (Integer) pageIndexLiveData.getValue();
                    if (page != null) {
                        int currentPage = page.intValue();
                        viewModel.getPageSkipper().setBackwards(true);
                        int previousPage = currentPage - 1;
                        pageIndexLiveData.setValue(previousPage);
                        // Keeps the shared flow's item index equal to the new page.
                        viewModel.getSharedViewModel().getItemIndexLiveData().setValue(previousPage);
                    }
                }
                break;
            }
        }
    }
}
