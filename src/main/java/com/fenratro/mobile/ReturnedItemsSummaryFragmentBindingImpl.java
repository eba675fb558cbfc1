/*
 * Binds the returned-items summary layout to a ReturnedItemsSummaryViewModel and turns its button
 * clicks back into view model actions. The constructor maps the inflated views into an eight-slot
 * array, clears their lookup tags and creates three click callbacks. After that it marks
 * everything dirty. setVariable and the LiveData change handlers set bits in mDirtyFlags.
 * executeBindings then re-reads and reapplies only the values whose bits are set, re-registers
 * observers and finally runs the included placeholder binding. Each click is routed through
 * _internalCallbackOnClick by its source id and is ignored while no view model is set.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary.ReturnedItemsSummaryViewModel;
import com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class ReturnedItemsSummaryFragmentBindingImpl extends ReturnedItemsSummaryFragmentBinding implements OnClickListener.Listener {

    /**
     * Eight view slots. The root at index 0 includes the view_no_action_placeholder layout, and
     * that layout's binding is stored at index 7, which the constructor casts to
     * NoActionPlaceholderBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three callbacks carry source ids 1, 2 and 3 and are attached to addBarcodeButton,
     * secondaryFab and extendedFab respectively. The id selects the branch in
     * _internalCallbackOnClick.
     */
    public final OnClickListener mCallback33;
    public final OnClickListener mCallback34;
    public final OnClickListener mCallback32;

    /**
     * Bit legend: 0x1 placeholder binding, 0x2 uiItems, 0x4 placeholderVisible, 0x8 mainState,
     * 0x10 view model variable, 0x20 full invalidation. The initial -1 sets all bits, but
     * invalidateAll in the constructor replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_no_action_placeholder"},
            new int[] {7},
            new int[] {R.layout.view_no_action_placeholder});
    }
    public ReturnedItemsSummaryFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills an array of 8 slots, using sIncludes for the
        // included placeholder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private ReturnedItemsSummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes passed here fix which view becomes which field. For example, slot 1
        // becomes appBar and slot 6 becomes extendedFab, so they have to match the indexes used in
        // sIncludes and in the layout tags.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (NoActionPlaceholderBinding) bindings[7]
            , (RecyclerView) bindings[3]
            , (FloatingActionButton) bindings[4]
            , (ExtendedFloatingActionButton) bindings[6]
            , (FloatingActionButton) bindings[5]
            , (MaterialToolbar) bindings[2]
            );
        // Clearing each tag removes the markers that mapBindings used to locate the views, so the
        // tags are free for other use.
        this.appBar.setTag(null);
        // Registers the included binding as a child, so it is tracked together with this binding.
        setContainedBinding(this.placeholder);
        this.summaryList.setTag(null);
        this.addBarcodeButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.extendedFab.setTag(null);
        this.secondaryFab.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 2);
        mCallback34 = new OnClickListener(this, 3);
        mCallback32 = new OnClickListener(this, 1);
        // Runs last, after the callbacks exist, because the first binding pass attaches them as
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x20 is contained in every mask tested
                // in executeBindings, so any other pending bits it overwrites would have been
                // covered anyway.
                mDirtyFlags = 0x20L;
        }
        // The included placeholder binding has its own dirty state, so it has to be invalidated
        // separately.
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included placeholder also counts, so callers that wait for pending
        // bindings also wait for the child.
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included binding's LiveData observation follows the same
        // lifecycle as this one.
        placeholder.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the id of the viewModel variable. Any other id returns false to tell the caller
        // that this layout has no such variable.
        if (42 == variableId) {
            this.viewModel = (ReturnedItemsSummaryViewModel) variable;
            synchronized(this) {
                // Bit 0x10 is contained in masks 0x32, 0x30, 0x34 and 0x38, so a new view model
                // re-reads all four of its values. The 0x20-only block that sets listeners and
                // insets does not run again.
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
        // Slot 0 is the included placeholder binding, and slots 1 to 3 are the view model LiveData
        // registered in executeBindings. An unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNullPlaceholder(((NoActionPlaceholderBinding) object), fieldId);
            case 1 :
                return onChangeViewModelUiItems((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaceholderVisible((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMainState((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullPlaceholder(NoActionPlaceholderBinding NullPlaceholder, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a bit. LiveData changes arrive with
        // fieldId 0, and any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiItems(LiveData<Boolean> ViewModelUiItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderVisible(LiveData<Boolean> ViewModelPlaceholderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainState(LiveData<String> ViewModelMainState, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUiItemsGetValue = false;
        String viewModelMainStateGetValue = null;
        LiveData<Boolean> viewModelPlaceholderVisible = null;
        ReturnedItemsSummaryViewModel viewModel = this.viewModel;
        boolean viewModelPlaceholderVisibleGetValue = false;
        LiveData<String> viewModelMainState = null;
        LiveData<Boolean> viewModelUiItems = null;
        NoActionPlaceholderItem viewModelPlaceholderItem = null;

        // 0x32 is 0x20, 0x10 and 0x2 together: a full invalidation, a new view model or a uiItems
        // change.
        if ((dirtyFlags & 0x32) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiItems
                    viewModelUiItems = viewModel.getUiItems();
                }
                // Points slot 1 at whichever LiveData the current view model exposes. With no view
                // model, null is passed, which clears the slot.
                updateLiveDataRegistration(1, viewModelUiItems);


                // safeUnbox turns a null value into false, so an empty or missing uiItems hides
                // the placeholder.
                if (viewModelUiItems != null) {
                    // read viewModel.uiItems.getValue()
                    viewModelUiItemsGetValue = ViewDataBinding.safeUnbox(viewModelUiItems.getValue());
                }
        }
        if ((dirtyFlags & 0x30) != 0) {



                // placeholderItem is read as a plain property with no observer. A change to it
                // alone never marks the binding dirty, so it is refreshed only when the view model
                // is set or everything is invalidated.
                if (viewModel != null) {
                    // read viewModel.placeholderItem
                    viewModelPlaceholderItem = viewModel.getPlaceholderItem();
                }
        }
        if ((dirtyFlags & 0x34) != 0) {

                if (viewModel != null) {
                    // read viewModel.placeholderVisible
                    viewModelPlaceholderVisible = viewModel.getPlaceholderVisible();
                }
                updateLiveDataRegistration(2, viewModelPlaceholderVisible);


                if (viewModelPlaceholderVisible != null) {
                    // read viewModel.placeholderVisible.getValue()
                    viewModelPlaceholderVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPlaceholderVisible.getValue());
                }
        }
        if ((dirtyFlags & 0x38) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainState
                    viewModelMainState = viewModel.getMainState();
                }
                updateLiveDataRegistration(3, viewModelMainState);


                if (viewModelMainState != null) {
                    // read viewModel.mainState.getValue()
                    viewModelMainStateGetValue = viewModelMainState.getValue();
                }
        }
        if ((dirtyFlags & 0x38) != 0) {

            // All three colour adapters receive the mainState string. That string is null when
            // there is no view model or the LiveData holds no value.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelMainStateGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.extendedFab, viewModelMainStateGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.secondaryFab, viewModelMainStateGetValue);
        }
        if ((dirtyFlags & 0x32) != 0) {

            // The placeholder root's visibility follows the boolean from uiItems.
            ViewAdaptersKt.setVisible(this.placeholder.getRoot(), viewModelUiItemsGetValue);
        }
        if ((dirtyFlags & 0x30) != 0) {

            // A null item is passed on when no view model is set.
            this.placeholder.setItem(viewModelPlaceholderItem);
        }
        // 0x20 is set only by invalidateAll, so the insets and click listeners are applied once
        // per full invalidation and not on every view model change.
        if ((dirtyFlags & 0x20) != 0) {

            InsetterBindingAdapters.a(this.summaryList, false, true, false, false, false, false, false);
            this.addBarcodeButton.setOnClickListener(mCallback32);
            // The extended FAB, the return, gets the network-debounced listener; the other two
            // buttons get plain click listeners.
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.extendedFab, mCallback34);
            InsetterBindingAdapters.a(this.extendedFab, false, false, false, false, false, false, true);
            this.secondaryFab.setOnClickListener(mCallback33);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x34) != 0) {

            // The extended button is enabled only while placeholderVisible holds true. A null
            // value unboxes to false and disables it.
            this.extendedFab.setEnabled(viewModelPlaceholderVisibleGetValue);
        }
        // Runs the included binding's pending work in this same pass, so the item set above is
        // shown without waiting for another frame.
        executeBindingsOn(placeholder);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Source id 1 is addBarcodeButton, 2 is secondaryFab and 3 is extendedFab, as assigned in
        // the constructor.
        switch(sourceId) {
            case 2: {
                // The field is read at click time, so a click that arrives before a view model is
                // set does nothing.
                ReturnedItemsSummaryViewModel viewModel = this.viewModel;
                boolean viewModelBoolean;
                // viewModel != null
                viewModelBoolean = viewModel != null;
                // log the click and request the barcode scanner
                if (viewModelBoolean) {



                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ReturnedItemsSummaryViewModel", "onScanBarcodeClicked");
                    // LiveData.setValue has to run on the main thread, which is the thread click
                    // callbacks run on.
                    viewModel.getEvents().setValue(new Consumable<>(ReturnedItemsSummaryViewModel.Event.ScanBarcode.INSTANCE));
                }
                break;
            }
            case 1: {
                ReturnedItemsSummaryViewModel viewModel = this.viewModel;
                boolean viewModelBoolean;
                // viewModel != null
                viewModelBoolean = viewModel != null;
                // log the click and request manual barcode entry
                if (viewModelBoolean) {



                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ReturnedItemsSummaryViewModel", "onAddBarcodeClicked");
                    // Same pattern as source id 2, but this branch emits AddManualBarcode instead
                    // of ScanBarcode.
                    viewModel.getEvents().setValue(new Consumable<>(ReturnedItemsSummaryViewModel.Event.AddManualBarcode.INSTANCE));
                }
                break;
            }
            case 3: {
                ReturnedItemsSummaryViewModel viewModel = this.viewModel;
                // viewModel.onReturnClicked()
                boolean viewModelBoolean;
                // viewModel != null
                viewModelBoolean = viewModel != null;
                // viewModel.onReturnClicked()
                if (viewModelBoolean) {



                    // Unlike the other two buttons, the return action is handed entirely to the
                    // view model, with no event posted here.
                    viewModel.onReturnClicked();
                }
                break;
            }
        }
    }
}
