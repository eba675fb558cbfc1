/*
 * Binds a rejected-products search screen to its view model. The view model's LiveData values
 * control the results list, placeholder, loading view and back button visibility, as well as the
 * search text and a primary color tint. Typing in the search input writes back into the view
 * model's query. Each observed source and the view model own one bit in mDirtyFlags: change
 * callbacks and setVariable set bits and request a rebind, then executeBindings takes the bits,
 * re-reads and re-registers only the flagged sources, and updates only the views they feed. A back
 * button click clears the query and a shared product quantity map.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.search.SearchRejectedProductsViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.Insetter;
import dev.chrisbanes.insetter.InsetterBindingAdapters;

import kotlin.collections.MapsKt;

/**
 * Acts as its own click listener: the back button's callback object routes clicks to
 * _internalCallbackOnClick.
 */
public class SearchRejectedProductsBindingImpl extends SearchRejectedProductsBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Include table shared by every instance and read by mapBindings in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count passed to mapBindings; slot 5 hosts two included layouts
        // placed in slots 6 and 7, which the constructor casts to the placeholder and loading
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(5,
            new String[] {"view_no_action_placeholder", "view_loading"},
            new int[] {6, 7},
            new int[] {R.layout.view_no_action_placeholder,
                R.layout.view_loading});
        // The toolbar has no binding expression, so it is found by id alone and placed in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // writes the search input text back into viewModel.searchQuery
            String textString = TextViewBindingAdapter.getTextString(searchInput);
            // Reads mViewModel once into a local so it cannot change between the null check and
            // use; with no view model or no query LiveData, the typed text is dropped.
            SearchRejectedProductsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSearchQuery = viewModel.getSearchQuery();
                if (viewModelSearchQuery != null) {
                    // Uses setValue, which runs synchronously and must be called on the main
                    // thread, where the text watcher fires; the query change then sets bit 0x40
                    // for the next pass.
                    viewModelSearchQuery.setValue(textString);
                }
            }
        }
    };
    /**
     * Bits: 0x1 results visibility, 0x2 placeholder visibility, 0x4 placeholder binding, 0x8 clear
     * visibility, 0x10 searching, 0x20 loading binding, 0x40 query, 0x80 primary color, 0x100
     * placeholder item, 0x200 view model, 0x400 full refresh. It starts with every bit set, and
     * invalidateAll in the constructor narrows it to 0x400. Each access is guarded by
     * synchronized(this).
     */
    public long mDirtyFlags = -0x1L;
    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    /**
     * Frame in slot 5 that wraps the included placeholder and loading views; executeBindings gives
     * it only inset handling.
     */
    @NonNull
    public final FrameLayout mboundView5;
    // listeners
    public final OnClickListener mCallback20;

    public SearchRejectedProductsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects the views and included bindings under root into an array indexed by slot, then
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchRejectedProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 app bar, 3 back button, 6 placeholder, 7 loading, 2 search input, 4
        // list, 8 toolbar; a cast that doesn't match the layout throws ClassCastException.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[3]
            , (NoActionPlaceholderBinding) bindings[6]
            , (LoadingBinding) bindings[7]
            , (TextInputEditText) bindings[2]
            , (RecyclerView) bindings[4]
            , (MaterialToolbar) bindings[8]
            );
        this.appBar.setTag(null);
        this.backButton.setTag(null);
        // Registers the included bindings as children of this binding.
        setContainedBinding(this.noActionPlaceholder);
        setContainedBinding(this.loading);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.searchInput.setTag(null);
        this.productsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // Runs last, after mCallback20 (id 1) exists, so the first executeBindings performs the
        // one-time setup that attaches it to the back button.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, replacing any pending bits; that is enough because 0x400 is
                // in every mask executeBindings tests. For example, 0x400 & 0x601 is nonzero, so
                // the results list is re-read.
                mDirtyFlags = 0x400L;
        }
        // Child bindings are invalidated too, and then a single rebind is scheduled.
        noActionPlaceholder.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work when this binding has bits set or either included binding has
        // pending work; the lock covers only the read of mDirtyFlags.
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 42 is accepted, and its value is cast to the view model; any other id
        // returns false so the caller knows it was not handled.
        if (42 == variableId) {
            this.mViewModel = (SearchRejectedProductsViewModel) variable;
            synchronized(this) {
                // Bit 0x200 is in every read mask, so the next pass re-reads each source from the
                // new view model and replaces the old registrations.
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to both included bindings so their observers follow the same lifecycle.
        noActionPlaceholder.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0, 1,
        // 3, 4, 6, 7, 8), or 2 and 5 for the included bindings; each handler sets bit 1 << slot,
        // e.g. slot 8 sets 0x100. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProductsLabel((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeNoActionPlaceholder((NoActionPlaceholderBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSearchQueryLabel((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsSearching((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeLoading((LoadingBinding) object, fieldId);
            case 6 :
                return onChangeViewModelSearchQuery((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelPrimaryColor((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelProductsSummary((LiveData<NoActionPlaceholderItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchState(LiveData<Boolean> ViewModelSearchState, int fieldId) {
        // Only a whole-object change (BR._all) marks results visibility dirty and returns true;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductsLabel(LiveData<Boolean> ViewModelProductsLabel, int fieldId) {
        // Marks placeholder visibility, which is read from getPlaceholderVisible on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoActionPlaceholder(NoActionPlaceholderBinding NoActionPlaceholder, int fieldId) {
        // Bit 0x4 is not part of any mask in executeBindings, but it keeps hasPendingBindings true
        // until the next pass clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQueryLabel(LiveData<Boolean> ViewModelSearchQueryLabel, int fieldId) {
        // Marks the clear-visibility source that drives the back button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(MutableLiveData<Boolean> ViewModelIsSearching, int fieldId) {
        // Marks the searching flag that drives the loading view's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LoadingBinding Loading, int fieldId) {
        // Like 0x4, bit 0x20 only records pending work; the loading binding refreshes itself
        // through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(MutableLiveData<String> ViewModelSearchQuery, int fieldId) {
        // Also set after the text watcher writes a typed query into the view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColor(LiveData<String> ViewModelPrimaryColor, int fieldId) {
        // A color change retints four views in a single block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductsSummary(LiveData<NoActionPlaceholderItem> ViewModelProductsSummary, int fieldId) {
        // Marks the placeholder item that is pushed into the included placeholder binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchRejectedProductsViewModel viewModel = mViewModel;
        NoActionPlaceholderItem viewModelProductsSummaryGet = null;
        String viewModelSearchQueryGet = null;
        String viewModelPrimaryColor = null;
        // The booleans default to false, so a missing view model or LiveData hides the view they
        // control.
        boolean viewModelSearchStateGet = false;
        boolean viewModelProductsLabelGet = false;
        boolean viewModelSearchQueryLabelGet = false;
        boolean viewModelIsSearchingGet = false;

        // 0x7db covers every source bit plus 0x200 and 0x400, leaving out 0x4 and 0x20, which
        // executeBindingsOn handles at the end.
        if ((dirtyFlags & 0x7dbL) != 0) {
            // Each read block runs when its own bit, 0x200 or 0x400 is set; e.g. with only 0x10
            // set, just isSearching is re-read.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Boolean> viewModelSearchState = null;
                if (viewModel != null) {
                    // read viewModel.searchState
                    viewModelSearchState = viewModel.getResultsVisible();
                }
                // Re-registering slot 0 with the current LiveData, or null when there is no view
                // model, makes it observe the right source after a view model swap; safeUnbox
                // turns a null value into false.
                updateLiveDataRegistration(0, viewModelSearchState);
                viewModelSearchStateGet = ViewDataBinding.safeUnbox(viewModelSearchState != null ? viewModelSearchState.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<Boolean> viewModelProductsLabel = null;
                if (viewModel != null) {
                    // read viewModel.productsLabel
                    viewModelProductsLabel = viewModel.getPlaceholderVisible();
                }
                updateLiveDataRegistration(1, viewModelProductsLabel);
                viewModelProductsLabelGet = ViewDataBinding.safeUnbox(viewModelProductsLabel != null ? viewModelProductsLabel.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Boolean> viewModelSearchQueryLabel = null;
                if (viewModel != null) {
                    // read viewModel.searchQueryLabel
                    viewModelSearchQueryLabel = viewModel.getClearVisible();
                }
                updateLiveDataRegistration(3, viewModelSearchQueryLabel);
                viewModelSearchQueryLabelGet = ViewDataBinding.safeUnbox(viewModelSearchQueryLabel != null ? viewModelSearchQueryLabel.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<Boolean> viewModelIsSearching = null;
                if (viewModel != null) {
                    // read viewModel.isSearching
                    viewModelIsSearching = viewModel.isSearching();
                }
                // Slot 4 must match case 4 in onFieldChange, or changes from this source would set
                // the wrong bit.
                updateLiveDataRegistration(4, viewModelIsSearching);
                viewModelIsSearchingGet = ViewDataBinding.safeUnbox(viewModelIsSearching != null ? viewModelIsSearching.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> viewModelSearchQuery = null;
                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(6, viewModelSearchQuery);
                // The query string stays null when there is no LiveData.
                if (viewModelSearchQuery != null) {
                    viewModelSearchQueryGet = viewModelSearchQuery.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> viewModelPrimaryColorData = null;
                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColorData = viewModel.getPrimaryColor();
                }
                updateLiveDataRegistration(7, viewModelPrimaryColorData);
                if (viewModelPrimaryColorData != null) {
                    viewModelPrimaryColor = viewModelPrimaryColorData.getValue();
                }
            }
            // 0x700 is 0x400 | 0x200 | 0x100.
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<NoActionPlaceholderItem> viewModelProductsSummary = null;
                if (viewModel != null) {
                    // read viewModel.productsSummary
                    viewModelProductsSummary = viewModel.getPlaceholderItem();
                }
                updateLiveDataRegistration(8, viewModelProductsSummary);
                if (viewModelProductsSummary != null) {
                    viewModelProductsSummaryGet = viewModelProductsSummary.getValue();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x680L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelPrimaryColor);
            this.loading.setAccentColor(viewModelPrimaryColor);
            PrimaryColorAdaptersKt.applyEditTextTint(this.searchInput, viewModelPrimaryColor);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.productsList, viewModelPrimaryColor);
        }
        // Runs only on full refresh, not on a view model swap, because 0x200 is not in this mask;
        // the listener, insets, message, UI flags and text watcher don't depend on view model
        // data.
        if ((dirtyFlags & 0x400L) != 0) {
            InsetterBindingAdapters.a(this.appBar, true, false, false, false, false, false, false);
            this.backButton.setOnClickListener(mCallback20);
            this.loading.setMessage(getRoot().getResources().getString(R.string.returned_products_loading_description));
            this.mboundView0.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            InsetterBindingAdapters.a(this.mboundView5, false, false, false, false, false, false, true);
            // The three nulls add no before, on or after text callbacks; only textChangeListener
            // writes edits back to the query.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textChangeListener);
            InsetterBindingAdapters.a(this.productsList, false, true, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Back button visibility follows getClearVisible.
            ViewAdaptersKt.setVisible(this.backButton, viewModelSearchQueryLabelGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewAdaptersKt.setVisible(this.noActionPlaceholder.getRoot(), viewModelProductsLabelGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.noActionPlaceholder.setItem(viewModelProductsSummaryGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ViewAdaptersKt.setVisible(this.loading.getRoot(), viewModelIsSearchingGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The library's setText skips text equal to what is already shown, so echoing a
            // just-typed query back does not reset the input.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ViewAdaptersKt.setVisible(this.productsList, viewModelSearchStateGet);
        }
        // Runs the included bindings' pending work after their item, message and color were set
        // above, so they show the new values in this same pass.
        ViewDataBinding.executeBindingsOn(noActionPlaceholder);
        ViewDataBinding.executeBindingsOn(loading);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        SearchRejectedProductsViewModel viewModel = mViewModel;
        // sourceId is not checked because mCallback20 is the only callback; with no view model,
        // the click does nothing.
        if (viewModel != null) {
            // clears the query and the current selection
            viewModel.getSearchQuery().setValue("");
            // Replaces the shared product quantities with Kotlin's empty map.
            viewModel.getParcelSharedViewModel().getProductQuantityLiveData().setValue(MapsKt.emptyMap());
        }
    }
}
