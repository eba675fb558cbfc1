/*
 * Binds the round-end additional-info screen to a RoundEndAdditionalInfoViewModel. The constructor
 * maps a seven-slot view array, attaches an included bottom-inset binding, creates one click
 * callback and schedules a first full pass. View-model and LiveData changes only set bits in
 * mDirtyFlags; executeBindings then re-reads a String LiveData for colours and a Boolean LiveData
 * for the FAB's enabled state. A FAB click is routed back through _internalCallbackOnClick to the
 * view model's onConfirmClicked.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.rounds.close.end.RoundEndAdditionalInfoViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;

public class RoundEndAdditionalInfoBindingImpl extends RoundEndAdditionalInfoBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // Seven slots, matching the count passed to mapBindings. Slot 4, the LinearLayout, holds
        // the view_bottom_inset_handler include in slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(4, 
            new String[] {"view_bottom_inset_handler"},
            new int[] {6},
            new int[] {R.layout.view_bottom_inset_handler});
    }
    // listeners
    public final OnClickListener mCallback3;

    /**
     * No views are looked up by id here; every slot comes from the tagged layout and the include.
     */
    public RoundEndAdditionalInfoBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, null));
    }
    /**
     * Base fields are set from the slots first, then tags are cleared, the include is attached and
     * the root is tagged. The callback is created before invalidateAll, so it exists when the
     * one-time block wires it.
     */
    private RoundEndAdditionalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.appBarLayout.setTag(null);
        this.extendedFab.setTag(null);
        // Attaches the bottom-inset binding as a contained child; its bindings run at the end of
        // executeBindings through executeBindingsOn.
        this.setContainedBinding(this.bottomInsetHandler);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10. That bit lies in every mask tested later
                // (0x1e, 0x1a, 0x1c, 0x10), so the next pass recomputes everything.
                mDirtyFlags = 0x10L;
        }
        bottomInsetHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true when this binding has bits set or the included binding has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomInsetHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the binding variable id of the view model
        if (42 == variableId) {
            this.mViewModel = (RoundEndAdditionalInfoViewModel) variable;
            synchronized(this) {
                // Bit 0x8 lies in both 0x1a and 0x1c, so a new view model re-reads both LiveData
                // sources but does not repeat the one-time block (0x8 & 0x10 = 0).
                mDirtyFlags |= 0x8L;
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
        // Forwarded so the included binding observes with the same lifecycle owner.
        bottomInsetHandler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 2 match the indices passed to updateLiveDataRegistration in executeBindings.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomInsetHandler((com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMetadataViewModel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEventsMediator((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed object
    private boolean onChangeViewModelMetadataViewModel(androidx.lifecycle.LiveData<java.lang.String> ViewModelMetadataViewModel, int fieldId) {
        // Sets 0x2, which selects only the colour read and the three colour adapters: 0x2 & 0x1c =
        // 0.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4, which selects only the Boolean read and setEnabled: 0x4 & 0x1a = 0.
     */
    private boolean onChangeViewModelEventsMediator(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEventsMediator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The included binding's bit 0x1 lies outside every block mask, so it is only cleared on the
     * next pass.
     */
    private boolean onChangeBottomInsetHandler(com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding BottomInsetHandler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenratro.mobile.feature.rounds.close.end.RoundEndAdditionalInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMetadataViewModel = null;
        java.lang.String viewModelPrimaryColorValue = null;
        java.lang.Boolean viewModelEventsMediatorGetValue = null;
        boolean viewModelEventsMediatorUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEventsMediator = null;

        // 0x1e is 0x10 | 0x8 | 0x4 | 0x2. When only the include's bit is set, all reads are
        // skipped.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    // The colour string comes from the LiveData returned by getPlatformTheme() and
                    // is registered as local field 1.
                    if (viewModel != null) {
                        // read viewModel.metadataViewModel.getPrimaryColor()
                        viewModelMetadataViewModel = viewModel.getPlatformTheme();
                    }
                    updateLiveDataRegistration(1, viewModelMetadataViewModel);


                    if (viewModelMetadataViewModel != null) {
                        // read viewModel.metadataViewModel.getPrimaryColor().getValue()
                        viewModelPrimaryColorValue = viewModelMetadataViewModel.getValue();
                    }
            }
            // The Boolean comes from the LiveData returned by getAllValid() and is registered as
            // local field 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventsMediator
                        viewModelEventsMediator = viewModel.getAllValid();
                    }
                    updateLiveDataRegistration(2, viewModelEventsMediator);


                    if (viewModelEventsMediator != null) {
                        // read viewModel.eventsMediator.getValue()
                        viewModelEventsMediatorGetValue = viewModelEventsMediator.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.eventsMediator.getValue())
                    viewModelEventsMediatorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEventsMediatorGetValue);
            }
        }
        // One colour string is given to the app bar, the FAB and the recycler view, and it is null
        // when the view model or value is missing.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelPrimaryColorValue);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.extendedFab, viewModelPrimaryColorValue);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelPrimaryColorValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // safeUnbox turns a null Boolean into false, so the FAB is disabled until
            // getAllValid() holds TRUE; for example, null or FALSE gives setEnabled(false).
            this.extendedFab.setEnabled(viewModelEventsMediatorUnboxed);
        }
        // Only invalidateAll sets 0x10, so the click listener and the two insetter calls are
        // applied once per invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            // Wires mCallback3 through setOnNetworkDebouncedClickListener rather than a plain
            // setOnClickListener.
            com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.extendedFab, this.mCallback3);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // The included binding runs after this binding's writes in the same pass.
        executeBindingsOn(bottomInsetHandler);
    }
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.fenratro.mobile.feature.rounds.close.end.RoundEndAdditionalInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId and the clicked view are not examined; mCallback3 is the only callback created
        // in this binding. The view model is read once, and a click with no view model set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Runs on the view model captured in the local above, even if setVariable replaces
            // mViewModel during the call.
            viewModel.onConfirmClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomInsetHandler
        flag 1 (0x2L): viewModel.getMetadataViewModel().getPrimaryColor()
        flag 2 (0x4L): viewModel.getEventsMediator()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): one-time bindings
    flag mapping end*/
}
