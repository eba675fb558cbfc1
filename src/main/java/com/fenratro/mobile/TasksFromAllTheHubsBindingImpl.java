/*
 * Binds a TasksFromAllTheHubsViewModel to the task list screen. Its dirty bit set splits the work:
 * 0x40 means a new view model, 0x80 a full invalidate, and 0x4, 0x8, 0x10 and 0x20 mean the
 * accentColor, showList, showPlaceholder and isLoading LiveData changed, each registered under the
 * local field id whose bit it sets. executeBindings re-reads and re-registers only the LiveData
 * whose own bit or a whole-model bit is set, then updates just the matching views, so one LiveData
 * change touches one group of views. This constructor takes ready views and starts with no pending
 * flags.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.driver.mission.tasks.TasksFromAllTheHubsViewModel;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class TasksFromAllTheHubsBindingImpl extends TasksFromAllTheHubsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six slots; the two included layouts sit under the root view at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"view_loading", "view_no_action_placeholder"},
            new int[] {4, 5},
            new int[] {R.layout.view_loading, R.layout.view_no_action_placeholder});
    }

    public TasksFromAllTheHubsBindingImpl(DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
            NoActionPlaceholderBinding noActionPlaceholder, RecyclerView recyclerView, LoadingBinding loadingView,
            MaterialToolbar toolbar) {
        // Only stores the given views; nothing is bound until invalidateAll or setVariable flags
        // work.
        super(bindingComponent, root, appBar, noActionPlaceholder, recyclerView, loadingView, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x80, which matches every mask in executeBindings, so
                // all groups plus the one-time insets and loading message are rebound.
                mDirtyFlags = 0x80L;
        }
        loadingView.invalidateAll();
        noActionPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (noActionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the variable id for viewModel; its bit 0x40 is part of every view-model-dependent
        // mask in executeBindings.
        if (42 == variableId) {
            this.viewModel = (TasksFromAllTheHubsViewModel) variable;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layouts observe their own LiveData with this
        // screen's lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
        noActionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    // Field id 0 means the whole observed object changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1 << n when the whole object changed; ids 2 to 5 are the LiveData
        // registered in executeBindings, while bits 0x1 and 0x2 match no mask there.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass raise new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> viewModelAccentColor = null;
        java.lang.String viewModelAccentColorGetValue = null;
        LiveData<java.lang.Boolean> viewModelShowList = null;
        boolean viewModelShowListGetValue = false;
        LiveData<java.lang.Boolean> viewModelShowPlaceholder = null;
        boolean viewModelShowPlaceholderGetValue = false;
        LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        NoActionPlaceholderItem viewModelPlaceholderItem = null;
        TasksFromAllTheHubsViewModel viewModel = this.viewModel;

        // 0xfc covers every bit from 0x4 up, so the reads run for any LiveData change, a new view
        // model or a full invalidate.
        if ((dirtyFlags & 0xfcL) != 0) {


            // 0xc4 is accentColor's own bit plus the view model and invalidate bits; the later
            // masks 0xc8, 0xd0 and 0xe0 follow the same pattern for showList, showPlaceholder and
            // isLoading.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accentColor
                        viewModelAccentColor = viewModel.accentColor;
                    }
                    // Registration id 2 ties this LiveData to bit 0x4, so a later value change
                    // comes back as onFieldChange with local id 2 and rebinds only the accent
                    // colour group; it runs even when the view model is null.
                    updateLiveDataRegistration(2, viewModelAccentColor);


                if (viewModelAccentColor != null) {
                    // read viewModel.accentColor.getValue()
                    viewModelAccentColorGetValue = viewModelAccentColor.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showList
                        viewModelShowList = viewModel.showList;
                    }
                    updateLiveDataRegistration(3, viewModelShowList);

                // read viewModel.showList.getValue()
                viewModelShowListGetValue = ViewDataBinding.safeUnbox(viewModelShowList != null ? viewModelShowList.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPlaceholder
                        viewModelShowPlaceholder = viewModel.showPlaceholder;
                    }
                    updateLiveDataRegistration(4, viewModelShowPlaceholder);

                // read viewModel.showPlaceholder.getValue()
                viewModelShowPlaceholderGetValue = ViewDataBinding.safeUnbox(viewModelShowPlaceholder != null ? viewModelShowPlaceholder.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateLiveDataRegistration(5, viewModelIsLoading);

                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            // placeholderItem is a plain field, not LiveData, so it is re-read only on a new view
            // model or a full invalidate.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.placeholderItem
                viewModelPlaceholderItem = viewModel.placeholderItem;
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The same accent string, possibly null, goes to the app bar, the RecyclerView
            // edge-effect adapter and the loading view.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelAccentColorGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelAccentColorGetValue);
            this.loadingView.setAccentColor(viewModelAccentColorGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewAdaptersKt.setVisible(this.noActionPlaceholder.getRoot(), viewModelShowPlaceholderGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.noActionPlaceholder.setItem(viewModelPlaceholderItem);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewAdaptersKt.setVisible(this.recyclerView, viewModelShowListGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // These insets and the loading message never depend on the view model, so they are
            // applied only on a full invalidate.
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            this.loadingView.setMessage(getRoot().getResources().getString(R.string.loading_data));
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Example: isLoading changing sets 0x20; of all masks only 0xfc and 0xe0 match it, so
            // just the loading view's visibility is updated in that pass.
            ViewAdaptersKt.setVisible(this.loadingView.getRoot(), viewModelIsLoadingGetValue);
        }
        // Included layouts bind last, after the accent colour, message and item have been pushed
        // into them.
        executeBindingsOn(loadingView);
        executeBindingsOn(noActionPlaceholder);
    }
    // dirty flag
    public long mDirtyFlags;
}
