/*
 * Binds a screen with an extended floating action button, an app bar, a list, a toolbar and one
 * nested bottom-inset binding to a MetadataBeforePreparationViewModel. Each source of change has a
 * bit in mDirtyFlags. setVariable marks the view model, onFieldChange marks an observed LiveData
 * or the nested binding, and invalidateAll marks the first bind; each then requests a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the LiveData whose
 * masks match, re-registers their observers and pushes the values to the views, then runs the
 * nested binding. Clicks on the button come back through _internalCallbackOnClick, which forwards
 * them to the view model.
 */
package com.fenratro.mobile;

import android.view.View;

public class MetadataBeforePreparationBindingImpl extends MetadataBeforePreparationBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    /**
     * The layout has seven binding slots. Slot 4, the LinearLayout, includes one layout whose
     * binding lands in slot 6, and the private constructor passes that binding to the parent as
     * bottomInsetHandler.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, 
            new String[] {"view_bottom_inset_handler"},
            new int[] {6},
            new int[] {com.fenratro.mobile.R.layout.view_bottom_inset_handler});
    }
    // views
    public final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback1;

    public MetadataBeforePreparationBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills a 7-entry array indexed by slot. The private constructor casts each
        // slot to a fixed view type, so the slot numbers in sIncludes and in those casts must
        // agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private MetadataBeforePreparationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.fab.setTag(null);
        // Links the nested binding to this one; the switch in onFieldChange treats its reports as
        // local field 0.
        setContainedBinding(this.bottomInsetHandler);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        ((android.widget.LinearLayout) bindings[4]).setTag(null);
        this.list.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // Comes last, so every view and mCallback1 exist before a bind is scheduled. It also
        // replaces the all-ones starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial-bind bit. Every mask tested in
                // executeBindings (0x1e, 0x1a, 0x1c, 0x10) includes 0x10, so the next pass
                // refreshes every view and re-registers both LiveData.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated as well, so both bindings redo their work on the next
        // pass.
        bottomInsetHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when any bit of its own is set, and otherwise asks the nested
            // binding.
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
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so its LiveData observers follow the same
        // lifecycle as this one's.
        bottomInsetHandler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 2 match the slots passed to updateLiveDataRegistration, and id 0 is the
        // contained binding. Any other id returns false, which reports that nothing was marked.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomInsetHandler((com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMetadataViewModel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomInsetHandler(com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding BottomInsetHandler, int fieldId) {
        // Only field id 0 marks this source dirty; any other id returns false. The two handlers
        // below follow the same pattern with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMetadataViewModel(androidx.lifecycle.LiveData<java.lang.String> ViewModelMetadataViewModel, int fieldId) {
        // Bit 0x2 is tested by mask 0x1a, so a new theme value re-applies the three colors and
        // leaves the button's enabled state alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConfirmEnabled, int fieldId) {
        // Bit 0x4 is tested by mask 0x1c, so only the button's enabled state is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the only variable id accepted, and it carries the view model. Any other id returns
        // false, so the caller can tell the value was not applied.
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.rounds.preparation.metadata.MetadataBeforePreparationViewModel) variable;
            synchronized(this) {
                // Bit 0x8 is included in masks 0x1e, 0x1a and 0x1c. A new view model therefore
                // re-reads both LiveData and registers observers on the new instance.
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change flagged while this pass runs sets
            // a fresh bit and starts another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelMetadataViewModel = null;
        com.fenratro.mobile.feature.rounds.preparation.metadata.MetadataBeforePreparationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConfirmEnabled = null;
        java.lang.String viewModelMetadataViewModelAJava = null;
        java.lang.Boolean viewModelConfirmEnabledGetValue = null;
        boolean viewModelConfirmEnabledBoolean = false;
        boolean viewModelConfirmEnabledBoolean1 = false;

        // 0x1e covers the initial bind, the view model, the theme and the confirm flag. A pass
        // flagged only by 0x1, the nested binding, skips every read here and is handled by
        // executeBindingsOn at the end.
        if ((dirtyFlags & 0x1eL) != 0) {

                    // read viewModel != null
                    viewModelConfirmEnabledBoolean1 = (viewModel) != (null);
                // 0x1a = 0x10 | 0x8 | 0x2. For example, when the theme LiveData emits, only 0x2 is
                // set: 0x2 & 0x1a is non-zero, so this block runs, while 0x2 & 0x1c is zero, so
                // the confirm block is skipped.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelConfirmEnabledBoolean1) {
                            // read viewModel.metadataViewModel.getPrimaryColor()
                            viewModelMetadataViewModel = viewModel.getMetadataViewModel().getPlatformTheme();
                    }
                    // Runs even when there is no view model, in which case null is registered in
                    // slot 1.
                    updateLiveDataRegistration(1, viewModelMetadataViewModel);

                    if (viewModelMetadataViewModel != null) {
                        // read viewModel.metadataViewModel.getPrimaryColor().getValue()
                        viewModelMetadataViewModelAJava = viewModelMetadataViewModel.getValue();
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelConfirmEnabledBoolean1) {
                            // read viewModel.confirmEnabled
                            viewModelConfirmEnabled = viewModel.getConfirmEnabled();
                    }
                    // Like slot 1, slot 2 is registered even when null, so it always follows the
                    // current view model.
                    updateLiveDataRegistration(2, viewModelConfirmEnabled);

                    if (viewModelConfirmEnabled != null) {
                        // read viewModel.confirmEnabled.getValue()
                        viewModelConfirmEnabledGetValue = viewModelConfirmEnabled.getValue();
                    }

                    // read safeUnbox(viewModel.confirmEnabled.getValue())
                    viewModelConfirmEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmEnabledGetValue);
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.fab.setEnabled(viewModelConfirmEnabledBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // These calls depend on nothing in the view model, so they run only on the initial
            // bind.
            com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.fab, mCallback1);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.list, false, true, false, false, false, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The string is null when there is no view model or the theme LiveData holds no value
            // yet, and these adapters receive it as is.
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.fab, viewModelMetadataViewModelAJava);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.mboundView1, viewModelMetadataViewModelAJava);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.list, viewModelMetadataViewModelAJava);
        }
        // The nested binding is run last, after this binding's own views, and applies whatever
        // changes are pending in it.
        executeBindingsOn(bottomInsetHandler);
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.fenratro.mobile.feature.rounds.preparation.metadata.MetadataBeforePreparationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onConfirmClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomInsetHandler
        flag 1 (0x2L): viewModel.getMetadataViewModel().getPlatformTheme()
        flag 2 (0x4L): viewModel.getConfirmEnabled()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial bind
    flag mapping end*/
}
