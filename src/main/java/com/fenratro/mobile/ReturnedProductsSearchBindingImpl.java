/*
 * Binds a returned-products search screen's views to a ReturnedProductsSearchViewModel. The
 * constructor maps the inflated views and two included layouts into fields, then calls
 * invalidateAll, which requests a full rebind. Each observed LiveData reports changes through
 * onFieldChange, which sets one bit in mDirtyFlags. executeBindings takes a snapshot of those bits
 * and clears them under the lock. It then rereads only the LiveData whose bit, the viewModel bit
 * or the invalidateAll bit is set, and pushes the values to the views and the included bindings.
 * Typing flows back into viewModel.searchQuery through searchTextListener, and a click on the icon
 * reaches _internalCallbackOnClick.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ReturnedProductsSearchBindingImpl extends ReturnedProductsSearchBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Describes 9 binding slots in total. Slot 5, the FrameLayout, hosts two included layouts
     * whose bindings land in slots 6 and 7.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(5, 
            new String[] {"view_no_action_placeholder", "view_loading"},
            new int[] {6, 7},
            new int[] {R.layout.view_no_action_placeholder,
                R.layout.view_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no bound values; mapping it to slot 8 lets the constructor
        // hand it to the superclass.
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Host FrameLayout for the placeholder and loading includes; executeBindings sets it up once,
     * in the 0x200 pass.
     */
    public final android.widget.FrameLayout mboundView5;
    // listeners
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback1;
    // Writes the text of the search input back to viewModel.searchQuery
    public final androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Takes the field's current text as a String. Nothing is stored while the view model
            // or its searchQuery is null, so edits made before setVariable are dropped.
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductsSearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = viewModel.getSearchQuery();
                if (viewModelSearchQuery != null) {
                    // searchQuery is observed under local field 5, so this write sets bit 0x20.
                    // The next executeBindings then passes the same text back to the field.
                    viewModelSearchQuery.setValue(searchText);
                }
            }
        }
    };

    public ReturnedProductsSearchBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills a 9-entry array, using sIncludes for the
        // included layouts and sViewsWithIds for the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReturnedProductsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: 1 is the app bar, 3 the icon, 6 and 7
        // the included bindings, 2 the search field, 4 the list and 8 the toolbar.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.fenratro.mobile.NoActionPlaceholderBinding) bindings[6]
            , (com.fenratro.mobile.LoadingBinding) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            );
        this.appBar.setTag(null);
        this.icon.setTag(null);
        // Registers the included bindings as children of this binding so they are treated as part
        // of it.
        setContainedBinding(this.noActionPlaceholder);
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.searchInput.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any pending bits. This is harmless
                // because every mask tested in executeBindings contains 0x200; for example, 0x200
                // & 0x301 = 0x200, which is non-zero.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated as well, so they also redraw on the next pass.
        noActionPlaceholder.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only the read of mDirtyFlags needs the lock; the included bindings are then asked in
            // turn, and any one with pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noActionPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted, as the view model. Any other id returns false so the
        // caller can tell the value was not applied.
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductsSearchViewModel) variable;
            synchronized(this) {
                // Bit 0x100 passes all six LiveData masks (0x301 through 0x380), so a new view
                // model rereads and re-registers each of its LiveData. Because 0x100 & 0x200 = 0,
                // the one-time view setup is not repeated.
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

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both included bindings. LiveData observed through data
        // binding only delivers updates once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        noActionPlaceholder.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateLiveDataRegistration in executeBindings
        // (0, 2, 3, 5, 6, 7), while ids 1 and 4 are the included bindings. The result is true only
        // when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNoActionPlaceholder((com.fenratro.mobile.NoActionPlaceholderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelQueryResults((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLoading((com.fenratro.mobile.LoadingBinding) object, fieldId);
            case 5 :
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelThemeLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelProductItems((androidx.lifecycle.LiveData<com.fenratro.mobile.shared.NoActionPlaceholderItem>) object, fieldId);
        }
        // An unknown id reports no change and triggers no rebind.
        return false;
    }
    private boolean onChangeViewModelShowEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowEmptyState, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other fieldId returns false and
        // leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoActionPlaceholder(com.fenratro.mobile.NoActionPlaceholderBinding NoActionPlaceholder, int fieldId) {
        // No mask in executeBindings tests bit 0x2. Setting it only makes hasPendingBindings true
        // and lets the rebind reach executeBindingsOn for the included layouts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryResults(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelQueryResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(com.fenratro.mobile.LoadingBinding Loading, int fieldId) {
        // Like 0x2, bit 0x10 is tested by no mask; it only forces a pass that reaches
        // executeBindingsOn(loading).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelThemeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductItems(androidx.lifecycle.LiveData<com.fenratro.mobile.shared.NoActionPlaceholderItem> ViewModelProductItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them in one locked step means changes that arrive while
            // the views are updated set fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a LiveData value is null: false for the
        // booleans and null for the objects.
        boolean viewModelShowEmptyStateJavaLangObjectNullViewModelShowEmptyStateGetValueBoolean = false;
        boolean viewModelQueryResultsJavaLangObjectNullViewModelQueryResultsGetValueBoolean = false;
        com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductsSearchViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingJavaLangObjectNullViewModelIsLoadingGetValueBoolean = false;
        boolean viewModelIsLoadingJavaLangObjectNullViewModelIsLoadingGetValueBooleanNot = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowEmptyState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelQueryResults = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        com.fenratro.mobile.shared.NoActionPlaceholderItem viewModelProductItemsJavaLangObjectNullViewModelProductItemsGetValueNoActionPlaceholderItem = null;
        java.lang.String viewModelSearchQueryGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelThemeLiveData = null;
        java.lang.Boolean viewModelShowEmptyStateGetValue = null;
        androidx.lifecycle.LiveData<com.fenratro.mobile.shared.NoActionPlaceholderItem> viewModelProductItems = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchQuery = null;
        java.lang.Boolean viewModelQueryResultsGetValue = null;
        java.lang.String viewModelThemeLiveDataJavaLangObjectNullViewModelThemeLiveDataGetValueString = null;

        // 0x3ed is the union of the six LiveData bits (0x1 + 0x4 + 0x8 + 0x20 + 0x40 + 0x80 =
        // 0xed) plus 0x100 and 0x200. When none of these is set, no LiveData is read at all.
        if ((dirtyFlags & 0x3edL) != 0) {
            // Each block's mask is its own bit plus 0x300. A block therefore reruns when its
            // LiveData fires, when the view model is replaced, or when everything is invalidated.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmptyState
                    viewModelShowEmptyState = viewModel.getShowEmptyState();
                }
                // Registering under slot 0 routes later changes of this LiveData to case 0 of
                // onFieldChange. The call is made even with null, so the slot always follows the
                // current view model.
                updateLiveDataRegistration(0, viewModelShowEmptyState);

                if (viewModelShowEmptyState != null) {
                    // read viewModel.showEmptyState.getValue()
                    viewModelShowEmptyStateGetValue = viewModelShowEmptyState.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing value hides the
                // placeholder.
                viewModelShowEmptyStateJavaLangObjectNullViewModelShowEmptyStateGetValueBoolean = ViewDataBinding.safeUnbox(viewModelShowEmptyStateGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.queryResults
                    viewModelQueryResults = viewModel.getQueryResults();
                }
                updateLiveDataRegistration(2, viewModelQueryResults);

                if (viewModelQueryResults != null) {
                    // read viewModel.queryResults.getValue()
                    viewModelQueryResultsGetValue = viewModelQueryResults.getValue();
                }

                viewModelQueryResultsJavaLangObjectNullViewModelQueryResultsGetValueBoolean = ViewDataBinding.safeUnbox(viewModelQueryResultsGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(3, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                viewModelIsLoadingJavaLangObjectNullViewModelIsLoadingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // The list is shown exactly when the loading view is hidden. With no value yet,
                // isLoading unboxes to false and the list is visible.
                viewModelIsLoadingJavaLangObjectNullViewModelIsLoadingGetValueBooleanNot = !viewModelIsLoadingJavaLangObjectNullViewModelIsLoadingGetValueBoolean;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(5, viewModelSearchQuery);

                if (viewModelSearchQuery != null) {
                    // read viewModel.searchQuery.getValue()
                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                }
            }
            // The theme string is passed to the views unchanged and may be null.
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.themeLiveData
                    viewModelThemeLiveData = viewModel.getThemeLiveData();
                }
                updateLiveDataRegistration(6, viewModelThemeLiveData);

                if (viewModelThemeLiveData != null) {
                    // read viewModel.themeLiveData.getValue()
                    viewModelThemeLiveDataJavaLangObjectNullViewModelThemeLiveDataGetValueString = viewModelThemeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productItems
                    viewModelProductItems = viewModel.getProductItems();
                }
                updateLiveDataRegistration(7, viewModelProductItems);

                if (viewModelProductItems != null) {
                    // read viewModel.productItems.getValue()
                    viewModelProductItemsJavaLangObjectNullViewModelProductItemsGetValueNoActionPlaceholderItem = viewModelProductItems.getValue();
                }
            }
        }
        // One theme string drives the app bar background, the loading accent, the search field
        // tint and the list edge effect together.
        if ((dirtyFlags & 0x340L) != 0) {
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelThemeLiveDataJavaLangObjectNullViewModelThemeLiveDataGetValueString);
            this.loading.setAccentColor(viewModelThemeLiveDataJavaLangObjectNullViewModelThemeLiveDataGetValueString);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyEditTextTint(this.searchInput, viewModelThemeLiveDataJavaLangObjectNullViewModelThemeLiveDataGetValueString);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelThemeLiveDataJavaLangObjectNullViewModelThemeLiveDataGetValueString);
        }
        // Only the 0x200 bit runs this one-time setup: click listener, loading message, system UI
        // flags, text watcher and the Insetter calls. A view model change alone does not repeat
        // it.
        if ((dirtyFlags & 0x200L) != 0) {
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.appBar, true, false, false, false, false, false, false);
            this.icon.setOnClickListener(mCallback1);
            this.loading.setMessage(this.getRoot().getResources().getString(R.string.returned_products_loading_description));
            // Asks the root to lay out as if the status and navigation bars were hidden, using the
            // stable, hide-navigation and fullscreen layout flags.
            this.mboundView0.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.mboundView5, false, false, false, false, false, false, true);
            // Only the after-change slot is filled, so searchTextListener.onChange runs after each
            // edit and the before and on-change slots stay empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextListener);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The icon is visible only while queryResults holds true; null counts as false.
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.icon, viewModelQueryResultsJavaLangObjectNullViewModelQueryResultsGetValueBoolean);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.noActionPlaceholder.getRoot(), viewModelShowEmptyStateJavaLangObjectNullViewModelShowEmptyStateGetValueBoolean);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // A null item is passed on when there is no view model or productItems has no value.
            this.noActionPlaceholder.setItem(viewModelProductItemsJavaLangObjectNullViewModelProductItemsGetValueNoActionPlaceholderItem);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Both visibilities come from the same isLoading value, which keeps the loading view
            // and the list mutually exclusive.
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.loading.getRoot(), viewModelIsLoadingJavaLangObjectNullViewModelIsLoadingGetValueBoolean);
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.recyclerView, viewModelIsLoadingJavaLangObjectNullViewModelIsLoadingGetValueBooleanNot);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the content is unchanged. This
            // is what keeps the round trip through searchTextListener from rewriting the field on
            // every keystroke.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryGetValue);
        }
        // The included bindings are flushed on every pass after this binding's own views, so their
        // pending changes apply too.
        executeBindingsOn(noActionPlaceholder);
        executeBindingsOn(loading);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // localize variables for thread safety
        com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductsSearchViewModel viewModel = mViewModel;
        // Without a view model the click is ignored. Otherwise it logs the action, then clears
        // searchQuery to an empty string, which the 0x20 path writes back as an empty field.
        if (viewModel != null) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("ReturnedProductsSearchViewModel", "onDeleteSearchInputClicked");
            viewModel.getSearchQuery().setValue("");
            // The shared view model's contactless steps are reset to an empty list in the same
            // click.
            viewModel.getSharedViewModel().getContactlessStepsLiveData().setValue(kotlin.collections.CollectionsKt.emptyList());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getShowEmptyState()
        flag 1 (0x2L): noActionPlaceholder
        flag 2 (0x4L): viewModel.getQueryResults()
        flag 3 (0x8L): viewModel.isLoading()
        flag 4 (0x10L): loading
        flag 5 (0x20L): viewModel.getSearchQuery()
        flag 6 (0x40L): viewModel.getThemeLiveData()
        flag 7 (0x80L): viewModel.getProductItems()
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
