/*
 * Binds the task list screen to a TaskListViewModel. Five of the view model's LiveData fields and
 * two included layouts (a loading overlay and a no-action placeholder) report changes as bits in
 * mDirtyFlags. executeBindings then pushes colors, visibility, enabled state and the search text
 * onto the views. The search text runs both ways: searchQuery is written into the edit text, and
 * edits flow back through an inverse listener. The included bindings are invalidated, given the
 * lifecycle owner and executed in step with this binding. The filter and clear buttons go through
 * debounced click listeners into _internalCallbackOnClick.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.fenratro.mobile.feature.collectionpointmanager.TaskListViewModel;
import com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class TaskListFragmentBindingImpl extends TaskListFragmentBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are thirteen slots. The two included layouts sit under the root (slot 0) at slots
        // 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"view_loading_overlay", "view_no_action_placeholder"}, new int[] {7, 8}, new int[] {R.layout.view_loading_overlay, R.layout.view_no_action_placeholder});
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 12 are located by id. Only 11 and 12 are handed on as fields.
        sViewsWithIds.put(R.id.filter_container, 9);
        sViewsWithIds.put(R.id.label, 10);
        sViewsWithIds.put(R.id.task_id_option, 11);
        sViewsWithIds.put(R.id.client_information_option, 12);
    }

    // Dirty bits: 0x1-0x40 observed fields, 0x80 viewModel, 0x100 full rebind
    public long mDirtyFlags = -1L;

    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback3;

    public TaskListFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchQuery((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangePlaceholder((NoActionPlaceholderBinding) object, fieldId);
            case 2:
                return onChangeViewModelTaskItems((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 4:
                return onChangeViewModelHomeState((LiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelSearchText((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every guard in executeBindings contains 0x100, so this one bit forces the whole
                // pass. The included layouts are invalidated too, so they rebind in full as well.
                mDirtyFlags = 0x100L;
        }
        loadingOverlay.invalidateAll();
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The screen counts as pending while either included layout still has work, not just when
        // its own bits are set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 42 is the only variable. Bit 0x80 is in every view model guard, so replacing the view
        // model rereads and re-registers all its LiveData.
        if (42 == variableId) {
            this.mViewModel = (TaskListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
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
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layouts get the same lifecycle owner, so their own LiveData is observed
        // with the same lifecycle as the parent's.
        super.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModelSearchQuery(MutableLiveData<String> ViewModelSearchQuery, int fieldId) {
        // Like the other handlers below, this marks its bit only for a whole-object change
        // (BR._all).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholder(NoActionPlaceholderBinding Placeholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskItems(LiveData<Boolean> ViewModelTaskItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding LoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeState(LiveData<String> ViewModelHomeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(LiveData<Boolean> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset inside the lock, so changes arriving during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskListViewModel viewModel = mViewModel;
        NoActionPlaceholderItem viewModelPlaceholderItem = null;
        LiveData<Boolean> viewModelTaskItems = null;
        String viewModelHomeStateGetValue = null;
        String viewModelSearchQueryGetValue = null;
        LiveData<String> viewModelSearchQuery = null;
        boolean viewModelSearchTextGetValue = false;
        LiveData<String> viewModelHomeState = null;
        boolean viewModelLoadingStateGetValue = false;
        LiveData<Boolean> viewModelLoadingState = null;
        LiveData<Boolean> viewModelSearchText = null;
        boolean viewModelTaskItemsGetValue = false;

        // Mask 0x1f5 is every observed bit except the two included-layout bits, plus the view
        // model and full-rebind bits.
        if ((dirtyFlags & 0x1f5L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(0, viewModelSearchQuery);
                if (viewModelSearchQuery != null) {
                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelTaskItems = viewModel.getTaskItems();
                }
                updateLiveDataRegistration(2, viewModelTaskItems);
                // safeUnbox maps a missing LiveData or a null value to false, which hides the
                // placeholder.
                viewModelTaskItemsGetValue = ViewDataBinding.safeUnbox(viewModelTaskItems != null ? viewModelTaskItems.getValue() : null);
            }
            // The placeholder item is read as a plain value and not observed, so it refreshes only
            // when the view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                viewModelPlaceholderItem = viewModel.getPlaceholderItem();
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelHomeState = viewModel.getHomeState();
                }
                updateLiveDataRegistration(4, viewModelHomeState);
                if (viewModelHomeState != null) {
                    viewModelHomeStateGetValue = viewModelHomeState.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(5, viewModelLoadingState);
                viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    viewModelSearchText = viewModel.getSearchText();
                }
                updateLiveDataRegistration(6, viewModelSearchText);
                viewModelSearchTextGetValue = ViewDataBinding.safeUnbox(viewModelSearchText != null ? viewModelSearchText.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // One home state string colors the app bar, both filter buttons, the edit text tint,
            // the overlay indicator and the list's edge effect.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelHomeStateGetValue);
            PrimaryColorAdaptersKt.applyPrimary(this.clearFilterButton, viewModelHomeStateGetValue);
            PrimaryColorAdaptersKt.applyPrimary(this.filterButton, viewModelHomeStateGetValue);
            PrimaryColorAdaptersKt.applyEditTextTint(this.searchEditText, viewModelHomeStateGetValue);
            this.loadingOverlay.setIndicatorColor(viewModelHomeStateGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelHomeStateGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These listeners are attached once, on a full rebind. mCallback4 carries id 2 (clear
            // filter) and mCallback3 carries id 1 (filter).
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.clearFilterButton, this.mCallback4);
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.filterButton, this.mCallback3);
            // The text watcher passes each edit to searchEditTextandroidTextAttrChanged, which
            // writes it back into searchQuery.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchEditTextandroidTextAttrChanged);
                InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
                InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The placeholder is visible exactly while taskItems holds true.
            ViewAdaptersKt.setVisible(this.placeholder.getRoot(), viewModelTaskItemsGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.placeholder.setItem(viewModelPlaceholderItem);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The filter button is enabled only while searchText holds true. A missing value
            // counts as false.
            this.filterButton.setEnabled(viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // This writes the view model's query into the field, the opposite direction from the
            // inverse listener.
            TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchQueryGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), viewModelLoadingStateGetValue);
        }
        // The included layouts run their own pending bindings after this pass has pushed setItem
        // and setIndicatorColor into them.
        executeBindingsOn(loadingOverlay);
        executeBindingsOn(placeholder);
    }
    // Writes the edited search text back into viewModel.searchQuery
    public final InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read from the view at callback time. It is dropped if either the view
            // model or its searchQuery is null.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            TaskListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelSearchQuery = viewModel.getSearchQuery();
                if (viewModelSearchQuery != null) {
                    viewModelSearchQuery.setValue(callbackArg_0);
                }
            }
        }
    };
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Clear filter (id 2) logs the action and then resets the search. Filter (id 1) logs,
        // posts a HideKeyboard event wrapped in a Consumable, and then reloads the tasks. Without
        // a view model, both do nothing.
        switch(sourceId) {
            case 2: {
                TaskListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("TaskListViewModel", "onClearFilterClicked");
                    viewModel.resetSearch();
                }
                break;
            }
            case 1: {
                TaskListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("TaskListViewModel", "onFilterClicked");
                    viewModel.getEvents().setValue(new Consumable<>(TaskListViewModel.Event.HideKeyboard.INSTANCE));
                    TaskListViewModel.Companion.reloadTasks(viewModel);
                }
                break;
            }
        }
    }

    private TaskListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the constructor parameters of the superclass. Slots 7 and 8 hold
        // the included bindings rather than views.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (StyleAwareMaterialButton) bindings[5]
            , (StyleAwareMaterialButton) bindings[12]
            , (NoActionPlaceholderBinding) bindings[8]
            , (StyleAwareMaterialButton) bindings[4]
            , (TextInputEditText) bindings[3]
            , (LoadingOverlayBinding) bindings[7]
            , (StyleAwareMaterialButton) bindings[11]
            , (RecyclerView) bindings[6]
            , (MaterialToolbar) bindings[2]
            );
        this.appBarLayout.setTag(null);
        this.clearFilterButton.setTag(null);
        // setContainedBinding makes each included binding a child of this one, so its changes and
        // lifecycle are tied to this binding.
        setContainedBinding(this.placeholder);
        this.filterButton.setTag(null);
        this.searchEditText.setTag(null);
        setContainedBinding(this.loadingOverlay);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Starting fully invalidated ensures the first pass attaches listeners and insets and
        // reads every LiveData.
        invalidateAll();
    }
}
