/*
 * Keeps the assign-barcode screen's views in step with its view model. A caller sets the model
 * through setVariable, and LiveData changes arrive through onFieldChange; both only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, rereads
 * only the LiveData values whose bits are set, and re-registers observers on them. It then pushes
 * the values into the views and the included placeholder binding. Edits in the text field flow
 * back through searchInputWatcher into the view model's barcode LiveData, and a click on the icon
 * empties that value. The flags are the shared state, and they are read and written under the
 * object's lock.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssignBarcodeToRoundFragmentBindingImpl extends AssignBarcodeToRoundFragmentBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Describes one included layout: at root index 0, the placeholder layout fills binding slot 7,
     * which is the slot the constructor casts to NoActionPlaceholderBinding. The 8 matches the
     * slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_no_action_placeholder"},
            new int[] {7},
            new int[] {com.fenratro.mobile.R.layout.view_no_action_placeholder});
    }
    // views
    public final com.google.android.material.appbar.AppBarLayout mboundView1;
    /**
     * Row whose visibility follows the search-bar LiveData through bit 0x20.
     */
    public final android.widget.LinearLayout mboundView3;
    /**
     * Click callback with source id 1 that forwards clicks to _internalCallbackOnClick. It is
     * created once in the constructor but attached to iconView only during a full rebind (bit
     * 0x80).
     */
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills an 8-slot array whose indices the private constructor
     * relies on: 0 root, 1 app bar, 2 toolbar, 3 row, 4 text input, 5 icon, 6 list, 7 placeholder.
     */
    public AssignBarcodeToRoundFragmentBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private AssignBarcodeToRoundFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (com.fenratro.mobile.NoActionPlaceholderBinding) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // These tags only serve to locate views during mapBindings, so they are cleared once the
        // views are captured.
        this.iconView.setTag(null);
        // Links the included placeholder binding to this one; its own pending work is run by
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.placeholder);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.barcodeInput.setTag(null);
        this.barcodeList.setTag(null);
        this.toolbar.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind so the first executeBindings applies every view model value and the
        // one-time setup. This also overwrites the all-ones starting value of mDirtyFlags, because
        // field initializers run before the constructor body.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the 0x80 bit is set, yet every mask in executeBindings includes it, so this
                // alone forces a full pass. The placeholder is invalidated too because its views
                // are bound by its own binding.
                mDirtyFlags = 0x80L;
        }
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
        // Pending work in the contained placeholder binding counts as pending here, since
        // executeBindings runs it.
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted, as the view model, and it is stored as given, null
        // included. Bit 0x40 is set so every view model read in executeBindings is redone. Any
        // other id returns false, telling the caller the variable was not consumed.
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundViewModel) variable;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (1 to
        // 5), or 0 for the placeholder. Each handler sets the bit of the same number; for example,
        // slot 3 sets 0x8 = 1 << 3. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((com.fenratro.mobile.NoActionPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPlaceholderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDeleteSearchInputVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPrimaryColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchBarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholder(com.fenratro.mobile.NoActionPlaceholderBinding placeholder, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the field dirty; any other field id
        // returns false and causes no rebind. The handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaceholderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteSearchInputVisible(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeleteSearchInputVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchInput(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColor(androidx.lifecycle.LiveData<java.lang.String> viewModelPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchBarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSearchBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the contained placeholder binding's own LiveData observers use the same
        // owner.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. Changes that arrive during this pass
            // therefore set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrimaryColorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaceholderVisible = null;
        boolean viewModelPlaceholderVisibleGetValue = false;
        // The view model is read once into a local, so the whole pass uses one value even if
        // setVariable runs meanwhile.
        com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchInputGetValue = null;
        boolean viewModelDeleteSearchInputVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeleteSearchInputVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchInput = null;
        boolean viewModelSearchBarVisibleGetValue = false;
        com.fenratro.mobile.shared.NoActionPlaceholderItem viewModelPlaceholderItem = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPrimaryColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSearchBarVisible = null;

        // 0xfe is every bit except 0x1. A pass caused only by the placeholder (dirtyFlags 0x1)
        // therefore skips every view model read and every check below, up to executeBindingsOn.
        if ((dirtyFlags & 0xfeL) != 0) {


            // Each mask is the field's own bit plus 0x40 (new view model) and 0x80 (full rebind).
            // For example, 0xc2 = 0x80 | 0x40 | 0x2, so placeholderVisible is reread when it
            // changed, when the model was replaced, or on invalidateAll. The placeholder item is
            // not observed, so it has no bit of its own.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeholderItem
                        viewModelPlaceholderItem = viewModel.getPlaceholder();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeholderVisible
                        viewModelPlaceholderVisible = viewModel.placeholderVisible;
                    }
                    // Registers slot 1 on the current LiveData, or on null when there is no view
                    // model, replacing any earlier registration. Later emissions then reach
                    // onChangeViewModelPlaceholderVisible.
                    updateLiveDataRegistration(1, viewModelPlaceholderVisible);


                    // Without a LiveData the value stays false, and safeUnbox also turns a null
                    // Boolean into false, so an unset value hides the view.
                    if (viewModelPlaceholderVisible != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.placeholderVisible.getValue())
                        viewModelPlaceholderVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaceholderVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteSearchInputVisible
                        viewModelDeleteSearchInputVisible = viewModel.getBarcodeState();
                    }
                    updateLiveDataRegistration(2, viewModelDeleteSearchInputVisible);


                    if (viewModelDeleteSearchInputVisible != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deleteSearchInputVisible.getValue())
                        viewModelDeleteSearchInputVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteSearchInputVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchInput
                        viewModelSearchInput = viewModel.getBarcode();
                    }
                    // Slot 3 observes the text LiveData that searchInputWatcher writes to, so
                    // typed text comes back here as bit 0x8.
                    updateLiveDataRegistration(3, viewModelSearchInput);


                    if (viewModelSearchInput != null) {
                        // read viewModel.searchInput.getValue()
                        viewModelSearchInputGetValue = viewModelSearchInput.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }
                    updateLiveDataRegistration(4, viewModelPrimaryColor);


                    // The color string is passed to the adapters as is; it stays null when the
                    // view model, the LiveData or its value is missing.
                    if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.getValue()
                        viewModelPrimaryColorGetValue = viewModelPrimaryColor.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchBarVisible
                        viewModelSearchBarVisible = viewModel.getKeyboardVisible();
                    }
                    updateLiveDataRegistration(5, viewModelSearchBarVisible);


                    if (viewModelSearchBarVisible != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchBarVisible.getValue())
                        viewModelSearchBarVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchBarVisible.getValue());
                    }
            }
        }
        // View writes use the same masks as the reads above, so each view receives only the values
        // freshly read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

                com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.iconView, viewModelDeleteSearchInputVisibleGetValue);
        }
        // Setup that does not depend on the view model, run only on a full rebind: the delete
        // click callback, the watcher that copies edits back, and two InsetterBindingAdapters
        // calls on the list and toolbar.
        if ((dirtyFlags & 0x80L) != 0) {

            this.iconView.setOnClickListener(mCallback1);
            // Only the inverse-binding listener is supplied; the three text hooks stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.barcodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputWatcher);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.barcodeList, false, true, false, false, false, false, false);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // Visibility is applied to the placeholder's root view, while its content comes
                // from setItem below.
                com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.placeholder.getRoot(), viewModelPlaceholderVisibleGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // A missing view model passes a null item.
                this.placeholder.setItem(viewModelPlaceholderItem);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                // One color string is applied to three views: the app bar background, the text
                // field tint and the list edge effect.
                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.mboundView1, viewModelPrimaryColorGetValue);
                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyEditTextTint(this.barcodeInput, viewModelPrimaryColorGetValue);
                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.barcodeList, viewModelPrimaryColorGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.mboundView3, viewModelSearchBarVisibleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The watcher is attached before this runs on the first pass, so writing the text can
            // fire searchInputWatcher, which puts the text back into the same LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeInput, viewModelSearchInputGetValue);
        }
        // Runs the placeholder's own pending bindings last, after setItem, so it shows the item
        // set in this pass.
        executeBindingsOn(placeholder);
    }
    // Listener Stub Implementations
    public final androidx.databinding.InverseBindingListener searchInputWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when the barcode field's text changes and copies the current text into the view
        // model's barcode LiveData. It does nothing when the view model or that LiveData is null.
        // Together with the setText call in executeBindings, this makes the field two-way.
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(barcodeInput);
            // localize variables for thread safety
            // viewModel
            com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundViewModel viewModel = mViewModel;
            // viewModel.searchInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchInput = viewModel.getBarcode();
                if (viewModelSearchInput != null) {
                    viewModelSearchInput.setValue(callbackArg_0);
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reached through mCallback1 when iconView is clicked, and sourceId is not checked. With a
        // view model, it logs the action and sets the barcode LiveData to an empty string. The
        // next pass then clears the field through bit 0x8.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            ((FenratroLogService) viewModel.getLogService()).logUserAction("AssignBarcodeToRoundViewModel", "onDeleteSearchInputClicked");
            viewModel.getBarcode().setValue("");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): viewModel.placeholderVisible
        flag 2 (0x4L): viewModel.deleteSearchInputVisible
        flag 3 (0x8L): viewModel.searchInput
        flag 4 (0x10L): viewModel.getPrimaryColor()
        flag 5 (0x20L): viewModel.searchBarVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
