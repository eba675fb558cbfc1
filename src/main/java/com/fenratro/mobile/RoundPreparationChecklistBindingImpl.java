/*
 * Drives the checklist screen from its view model. The constructor locates five views, creates the
 * click callback and calls invalidateAll. setVariable stores the view model under bit 0x4, and two
 * LiveData observers set bits 0x1 and 0x2 when their values change. executeBindings reads only the
 * sources whose bits are set and re-registers each LiveData. It then applies the colour value to
 * the app bar and floating button and enables the button from the Boolean state. On a full
 * invalidation it also attaches the click listener and the inset adapters. A click forwards to
 * onConfirmCheckedItemsClicked when a view model is present.
 */
package com.fenratro.mobile;

import android.view.View;

public class RoundPreparationChecklistBindingImpl extends RoundPreparationChecklistBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    // listeners
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback1;

    public RoundPreparationChecklistBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Maps five views under root into an array. As the casts below show, slots 0 to 4 hold the
        // CoordinatorLayout, app bar, toolbar, recycler view and floating button.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, null));
    }
    private RoundPreparationChecklistBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
            );
        this.appBarLayout.setTag(null);
        this.floatingButton.setTag(null);
        this.recyclerView.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial mDirtyFlags with 0x8. Because 0x8 sits in both the 0xd
        // and 0xe masks, the first pass reads both LiveData sources and runs every view update.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 42 is accepted. Storing the model sets bit 0x4, which lies in both masks, so
        // both LiveData sources are re-read and re-registered. The listener and inset branch, bit
        // 0x8, does not run again.
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // Local field ids follow the updateLiveDataRegistration calls: 0 for the colour LiveData
        // and 1 for the Boolean state. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoundSteps((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedItemIdsState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRoundSteps(androidx.lifecycle.LiveData<java.lang.String> ViewModelRoundSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItemIdsState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSelectedItemIdsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRoundSteps = null;
        java.lang.String viewModelRoundStepsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedItemIdsStateGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelectedItemIdsState = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers bits 0x1, 0x4 and 0x8. A change to the Boolean state alone (0x2)
            // skips this block, so the colour is neither re-read nor re-applied.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roundSteps
                        viewModelRoundSteps = viewModel.getPrimaryColorLiveData();
                    }
                    // Replaces whatever was registered under id 0, with null as well when there is
                    // no view model, so the observer follows the current view model's source.
                    updateLiveDataRegistration(0, viewModelRoundSteps);


                    if (viewModelRoundSteps != null) {
                        // read viewModel.roundSteps.getValue()
                        viewModelRoundStepsGetValue = viewModelRoundSteps.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedItemIdsState
                        viewModelSelectedItemIdsState = viewModel.selectedItemIdsState;
                    }
                    updateLiveDataRegistration(1, viewModelSelectedItemIdsState);


                    if (viewModelSelectedItemIdsState != null) {
                        // read viewModel.selectedItemIdsState.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedItemIdsStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedItemIdsState.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelRoundStepsGetValue);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.floatingButton, viewModelRoundStepsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.floatingButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedItemIdsStateGetValue);
        }
        // Only invalidateAll sets bit 0x8. The debounced click listener and the three inset
        // adapter calls therefore run once per invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.floatingButton, mCallback1);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.floatingButton, false, false, false, false, false, false, true);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The click is dropped when no view model is set. sourceId is not checked because
        // mCallback1, with id 1, is the only callback this binding creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onConfirmCheckedItemsClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getRoundSteps()
        flag 1 (0x2L): viewModel.selectedItemIdsState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
