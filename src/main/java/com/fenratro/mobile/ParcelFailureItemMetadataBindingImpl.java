/*
 * Connects the per-item metadata page of the parcel failure flow to a
 * ParcelFailureItemMetadataViewModel. The constructor maps the inflated views and three included
 * bindings, creates three click listeners and marks a full rebind. After that, setVariable and the
 * LiveData change callbacks set bits in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, updates only the views whose bits were set, and then runs the included bindings.
 * Button clicks come back through _internalCallbackOnClick, which validates the edited metadata
 * and then saves it, moves the selected page back, or leaves the step.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding;
import com.fenratro.mobile.feature.metadata.MetadataViewModel;
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataPageSkipper;
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject;
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelFailureItemMetadataViewModel;
import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelItemUiModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

/**
 * Binds the per-item metadata page of the parcel failure flow. It receives clicks from the three
 * buttons through _internalCallbackOnClick, keyed by callback id.
 */
public class ParcelFailureItemMetadataBindingImpl extends ParcelFailureItemMetadataBinding implements OnClickListener.Listener {

    /**
     * Index 0 holds the progress indicator at slot 9, index 3 holds the read-only item at slot 10,
     * and index 5 holds the bottom inset handler at slot 11. mapBindings uses this table to fill
     * those slots with child bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id, which mapBindings stores at slots 12 and 13. Nothing else in this
     * class reads those two slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 14 matches the bindings array built in the public constructor, slots 0 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_parcel_progress_indicator"},
            new int[] {9},
            new int[] {R.layout.view_parcel_progress_indicator});
        sIncludes.setIncludes(3, 
            new String[] {"item_read_only_parcel_item"},
            new int[] {10},
            new int[] {R.layout.item_read_only_parcel_item});
        sIncludes.setIncludes(5, 
            new String[] {"view_bottom_inset_handler"},
            new int[] {11},
            new int[] {R.layout.view_bottom_inset_handler});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_metadata_guide_start, 12);
        sViewsWithIds.put(R.id.item_metadata_guide_end, 13);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 are the three included bindings. Bits 0x8 to 0x80 are the five
     * observed LiveData values in onFieldChange order: headerState, the header string, skipState,
     * nextEnabled and footerState. 0x100 is the viewModel variable and 0x200 a full rebind. The
     * field starts at -1 with every bit set, until invalidateAll in the constructor narrows it to
     * 0x200.
     */
    public long mDirtyFlags = -1L;
    // click listeners, dispatched to _internalCallbackOnClick by their callback id
    public final OnClickListener toolbarBackButtonClickListener;
    public final OnClickListener previousButtonClickListener;
    public final OnClickListener nextButtonClickListener;

    /**
     * mapBindings walks the inflated root once and fills a 14-slot array with the tagged views,
     * the id-only guides and the included bindings. The private constructor then casts those slots
     * into the base class fields.
     */
    public ParcelFailureItemMetadataBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ParcelFailureItemMetadataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots used here for included bindings (9, 10 and 11) must be the ones sIncludes
        // declares, or the casts fail at inflation.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ExtendedFloatingActionButton) bindings[6]
            , (ViewBottomInsetHandlerBinding) bindings[11]
            , (ReadOnlyParcelItemBinding) bindings[10]
            , (RecyclerView) bindings[4]
            , (ExtendedFloatingActionButton) bindings[8]
            , (ExtendedFloatingActionButton) bindings[7]
            , (FailureParcelFlowProgressBinding) bindings[9]
            , (MaterialToolbar) bindings[2]
            );
        // The lookup tags are cleared once the views are mapped. setRootTag then puts this binding
        // on the root so it can be found from the view.
        this.appBarLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        ((ConstraintLayout) bindings[5]).setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarBackButton.setTag(null);
        // Links each included binding to this one as its container. executeBindings later runs
        // them through executeBindingsOn.
        setContainedBinding(this.bottomInsetHandler);
        setContainedBinding(this.itemBinding);
        setContainedBinding(this.progressBinding);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The ids 3, 2 and 1 are the eventId cases in _internalCallbackOnClick.
        toolbarBackButtonClickListener = new OnClickListener(this, 3);
        previousButtonClickListener = new OnClickListener(this, 2);
        nextButtonClickListener = new OnClickListener(this, 1);
        // Must run after the listeners exist, because the first executeBindings installs them on
        // the buttons under the 0x200 bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning the field instead of OR-ing into it is enough. 0x200 is part of every
                // mask executeBindings tests, so this one bit forces every view update plus the
                // one-time listener and toolbar setup.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own dirty state, so each is invalidated separately.
        // requestRebind then schedules executeBindings.
        progressBinding.invalidateAll();
        itemBinding.invalidateAll();
        bottomInsetHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any bit left or any included binding still
            // has work. The lock only covers the read of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomInsetHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted; any other id returns false so the caller can tell nothing
     * was applied. The 0x100 bit is part of every view-model mask, so the next pass re-reads all
     * five LiveData values and re-registers observers on the new instance's LiveData.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the binding id of the viewModel variable
        if (42 == variableId) {
            this.viewModel = (ParcelFailureItemMetadataViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the same owner to the three included bindings so their LiveData follows this page's
     * lifecycle. LiveData read in executeBindings is only observed for changes once an owner is
     * set.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
        bottomInsetHandler.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0 to 2 are the included bindings, whose bits 0x1 to 0x4 are tested by no mask in
     * executeBindings. Ids 3 to 7 are the LiveData registered under the same ids there. Returning
     * true tells the base class a rebind is needed; an unknown id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBinding((FailureParcelFlowProgressBinding) object, fieldId);
            case 1 :
                return onChangeBottomInsetHandler((ViewBottomInsetHandlerBinding) object, fieldId);
            case 2 :
                return onChangeItemBinding((ReadOnlyParcelItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModelHeaderState((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMetadataViewModelHeader((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSkipState((LiveData<ParcelItemUiModel>) object, fieldId);
            case 6 :
                return onChangeViewModelNextEnabled((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelFooterState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBinding(FailureParcelFlowProgressBinding ProgressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomInsetHandler(ViewBottomInsetHandlerBinding BottomInsetHandler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBinding(ReadOnlyParcelItemBinding ItemBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of these handlers accepts only BR._all and ORs one bit in under the lock. Setting a bit
     * that is already set changes nothing, so several changes before a rebind collapse into one
     * update.
     */
    private boolean onChangeViewModelHeaderState(LiveData<Boolean> ViewModelHeaderState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMetadataViewModelHeader(LiveData<String> ViewModelMetadataViewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkipState(LiveData<ParcelItemUiModel> ViewModelSkipState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextEnabled(LiveData<Boolean> ViewModelNextEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterState(LiveData<Boolean> ViewModelFooterState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each LiveData is read only when its own bit, the viewModel bit or the full-rebind bit is
     * set. Every read re-registers the observer under the same local id. Example: a footerState
     * change alone gives 0x80, which passes 0x3f8 and 0x380 but not 0x308, 0x310, 0x320, 0x340 or
     * 0x300. So only the enabled state of nextButton and toolbarBackButton is rewritten.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a change that arrives during this pass sets
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        ParcelFailureItemMetadataViewModel viewModel = this.viewModel;
        // Set only by invalidateAll. It gates the one-time setup below, such as the click
        // listeners and the toolbar title.
        long initialBindingFlag = dirtyFlags & 0x200L;
        // The attribute is used only inside the initialBindingFlag block, so the 0 on other passes
        // never reaches a view.
        int androidxAppcompatAttrColorSurfaceVar = initialBindingFlag != 0 ? R.attr.colorSurface : 0;
        String metadataViewModelHeaderGetValueVar;
        ParcelItemUiModel skipStateGetValueVar;
        ParcelFailureDeliverySharedViewModel viewModelSharedViewModel;
        boolean headerStateGetValueVar;
        boolean headerStateNotVar;
        boolean viewModelNextEnabledGetValueVar;
        boolean footerStateNotVar;

        // 0x3f8 is the five LiveData bits together with 0x100 and 0x200. If none of them is set,
        // nothing in the view model needs reading.
        if ((dirtyFlags & 0x3f8L) != 0) {
            // Each per-value mask is that value's bit plus 0x300 (viewModel and full rebind). For
            // example, 0x308 is headerState's 0x8 plus 0x300.
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.headerState
                LiveData headerState = (viewModel != null) ? viewModel.getHeaderState() : null;
                // With a null view model this passes null, which drops the observer previously
                // held under id 3.
                updateLiveDataRegistration(3, headerState);
                // read viewModel.headerState.getValue()
                headerStateGetValueVar = ViewDataBinding.safeUnbox((headerState != null) ? (Boolean) headerState.getValue() : null);
                // The inverse drives next, so it shows exactly when the next-page button is hidden.
                headerStateNotVar = ViewDataBinding.safeUnbox(Boolean.valueOf(!headerStateGetValueVar));
            } else {
                headerStateGetValueVar = false;
                headerStateNotVar = false;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.metadataViewModel.header
                LiveData metadataViewModelHeader = (viewModel != null) ? viewModel.getMetadataViewModel().getPlatformTheme() : null;
                updateLiveDataRegistration(4, metadataViewModelHeader);
                // read viewModel.metadataViewModel.header.getValue()
                metadataViewModelHeaderGetValueVar = (metadataViewModelHeader != null) ? (String) metadataViewModelHeader.getValue() : null;
            } else {
                metadataViewModelHeaderGetValueVar = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.skipState
                LiveData skipState = (viewModel != null) ? viewModel.getSkipState() : null;
                updateLiveDataRegistration(5, skipState);
                // read viewModel.skipState.getValue()
                skipStateGetValueVar = (skipState != null) ? (ParcelItemUiModel) skipState.getValue() : null;
            } else {
                skipStateGetValueVar = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.nextEnabled
                LiveData viewModelNextEnabled = (viewModel != null) ? viewModel.getNextEnabled() : null;
                updateLiveDataRegistration(6, viewModelNextEnabled);
                // read viewModel.nextEnabled.getValue()
                viewModelNextEnabledGetValueVar = ViewDataBinding.safeUnbox((viewModelNextEnabled != null) ? (Boolean) viewModelNextEnabled.getValue() : null);
            } else {
                viewModelNextEnabledGetValueVar = false;
            }
            // read viewModel.sharedViewModel
            viewModelSharedViewModel = ((dirtyFlags & 0x300L) != 0 && viewModel != null) ? viewModel.getSharedViewModel() : null;
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.footerState
                LiveData viewModelFooterState = (viewModel != null) ? viewModel.getFooterState() : null;
                updateLiveDataRegistration(7, viewModelFooterState);
                // read !viewModel.footerState.getValue()
                footerStateNotVar = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox((viewModelFooterState != null) ? (Boolean) viewModelFooterState.getValue() : null)));
            } else {
                footerStateNotVar = false;
            }
        } else {
            // None of these defaults reaches a view, because every later block is gated on one of
            // the bits that would have read the value.
            metadataViewModelHeaderGetValueVar = null;
            skipStateGetValueVar = null;
            viewModelSharedViewModel = null;
            footerStateNotVar = false;
            headerStateNotVar = false;
            headerStateGetValueVar = false;
            viewModelNextEnabledGetValueVar = false;
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Runs on a header change, a new view model or a full rebind. All five views get the
            // same string, null included.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, metadataViewModelHeaderGetValueVar);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.nextButton, metadataViewModelHeaderGetValueVar);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, metadataViewModelHeaderGetValueVar);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.toolbarBackButton, metadataViewModelHeaderGetValueVar);
            PrimaryColorAdaptersKt.applyInversePrimaryColor(this.previousButton, metadataViewModelHeaderGetValueVar);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // headerState is true while a page follows: the button that moves to the next page
            // shows then, and next (save and leave the step) on the last page. A null headerState
            // unboxes to false, so next shows.
            ViewAdaptersKt.setVisible(this.nextButton, headerStateNotVar);
            ViewAdaptersKt.setVisible(this.toolbarBackButton, headerStateGetValueVar);
        }
        // A footerState of true disables both buttons. A null footerState unboxes to false, whose
        // inverse is true, so the buttons stay enabled.
        if ((dirtyFlags & 0x380L) != 0) {
            this.nextButton.setEnabled(footerStateNotVar);
            this.toolbarBackButton.setEnabled(footerStateNotVar);
        }
        if (initialBindingFlag != 0) {
            this.nextButton.setOnClickListener(nextButtonClickListener);
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            this.toolbarBackButton.setOnClickListener(toolbarBackButtonClickListener);
            this.previousButton.setOnClickListener(previousButtonClickListener);
            // previousButton's background comes from the theme attribute colorSurface resolved at
            // the start.
            BindingAdaptersKt.setFabBackgroundAttr(this.previousButton, androidxAppcompatAttrColorSurfaceVar);
            this.toolbar.setNavigationIcon(AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_back_24dp));
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.additional_information));
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The skipState value, which may be null, becomes the item of the included read-only
            // item binding. That binding redraws it when executeBindingsOn runs below.
            this.itemBinding.setItem(skipStateGetValueVar);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // previousButton shows only while nextEnabled holds true; a null value hides it.
            ViewAdaptersKt.setVisible(this.previousButton, viewModelNextEnabledGetValueVar);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // With a null view model the progress binding receives a null stepper.
            this.progressBinding.setStepper(viewModelSharedViewModel);
        }
        // The included bindings run last, after setItem and setStepper have handed them their new
        // values.
        executeBindingsOn(progressBinding);
        executeBindingsOn(itemBinding);
        executeBindingsOn(bottomInsetHandler);
    }

    /**
     * this.viewModel is read once, so every step of one click sees the same instance. A click
     * before setVariable, or after the variable is set to null, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(View eventDataCallbackArg0, int eventId) {
        ParcelFailureItemMetadataViewModel viewModel1 = this.viewModel;
        switch(eventId) {
            case 1: {
                // store the current item's metadata and go on to the next step
                if (viewModel1 != null) {
                    MetadataViewModel viewModelMetadataViewModel = viewModel1.getMetadataViewModel();
                    // If validation fails, nothing is saved and the step stays. Once validation
                    // passes, goToNextStep runs even when stepState has no value, in which case
                    // nothing is saved first.
                    if (viewModelMetadataViewModel.validate()) {
                        ItemMetadataSubject viewModelStepStateGetValue = (ItemMetadataSubject) viewModel1.getStepState().getValue();
                        if (viewModelStepStateGetValue != null) {
                            Integer viewModelSelectedPageGetValue = (Integer) viewModel1.getSelectedPage().getValue();
                            // A null selected page counts as 0. Example: on page 2 the forward
                            // index is 2 and onItemSaveClick gets 2, whereas the page-advance
                            // branch passes 3.
                            int viewModelSelectedPageGetValueInt0 = (viewModelSelectedPageGetValue != null) ? viewModelSelectedPageGetValue : 0;
                            ItemMetadataPageSkipper pageSkipper = viewModel1.getPageSkipper();
                            // The skipper's direction and forward index are set before
                            // onItemSaveClick is called, so they are already in place for whatever
                            // that call starts.
                            pageSkipper.setBackwards(false);
                            pageSkipper.setForwardIndex(viewModelSelectedPageGetValueInt0);
                            viewModel1.onItemSaveClick(viewModelStepStateGetValue, viewModelMetadataViewModel.getEditedValues(), viewModelSelectedPageGetValueInt0);
                        }
                        viewModel1.getSharedViewModel().goToNextStep(false);
                    }
                }
                break;
            }
            case 2: {
                if (viewModel1 != null) {
                    ((FenratroLogService) viewModel1.getLogService()).logUserAction("ParcelFailureItemMetadataViewModel", "onPreviousClicked");
                    // The page's field gives up the focus before its row goes, as on Next.
                    getRoot().clearFocus();
                    // Unlike the two save branches, going back neither validates nor saves the
                    // edited values. A null selected page leaves the index as it was.
                    Integer viewModelSelectedPageGetValue = (Integer) viewModel1.getSelectedPage().getValue();
                    if (viewModelSelectedPageGetValue != null) {
                        int selectedPage = viewModelSelectedPageGetValue.intValue();
                        viewModel1.getPageSkipper().setBackwards(true);
                        // The page is moved by writing the shared view model's current item index,
                        // after the skipper is marked backwards. Example: page 3 writes 2.
                        viewModel1.getSharedViewModel().getCurrentItemIndex().setValue(selectedPage - 1);
                    }
                }
                break;
            }
            case 3: {
                // store the current item's metadata and move to the next page
                if (viewModel1 != null) {
                    MetadataViewModel viewModelMetadataViewModel = viewModel1.getMetadataViewModel();
                    // Same validation and save as the next-step branch, but the saved page is the
                    // selected page plus one and the step stays. A failed validation or an empty
                    // stepState leaves everything unchanged.
                    if (viewModelMetadataViewModel.validate()) {
                        ItemMetadataSubject viewModelStepStateGetValue = (ItemMetadataSubject) viewModel1.getStepState().getValue();
                        if (viewModelStepStateGetValue != null) {
                            Integer viewModelSelectedPageGetValue = (Integer) viewModel1.getSelectedPage().getValue();
                            int viewModelSelectedPageGetValueInt0 = (viewModelSelectedPageGetValue != null) ? viewModelSelectedPageGetValue : 0;
                            ItemMetadataPageSkipper pageSkipper = viewModel1.getPageSkipper();
                            pageSkipper.setBackwards(false);
                            pageSkipper.setForwardIndex(viewModelSelectedPageGetValueInt0);
                            // Example: on page 0 the forward index is 0 and onItemSaveClick
                            // receives 1.
                            viewModel1.onItemSaveClick(viewModelStepStateGetValue, viewModelMetadataViewModel.getEditedValues(), viewModelSelectedPageGetValueInt0 + 1);
                        }
                    }
                }
                break;
            }
        }
    }
}
