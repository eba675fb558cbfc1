/*
 * Binds the round selection screen to its view model: the app bar color, a hub title, the loading
 * overlay's color and visibility, plus one-time setup for the list and toolbar. mDirtyFlags holds
 * one bit per source, set by onFieldChange or setVariable and consumed by executeBindings. That
 * method re-reads only the dirty LiveData, registers it again for change callbacks and updates the
 * matching views. Overlay visibility comes from a LiveData combined from two view model sources.
 * The included overlay is invalidated, given the lifecycle owner and flushed together with this
 * binding.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.dashboard.DashboardCombiner2;
import com.fenratro.mobile.feature.driver.mission.select.round.SelectRoundViewModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.LiveDataExtKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class SelectRoundFragmentBindingImpl extends SelectRoundFragmentBinding {

    /**
     * Only the root includes a layout, the loading overlay at binding slot 5; there are no id-only
     * views, so mapBindings gets null for that table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_loading_overlay"},
            new int[] {5},
            new int[] {R.layout.view_loading_overlay});
    }

    /**
     * Bits: 0x1 loading overlay, 0x2 primary color, 0x4 loading and sync, 0x8 hub title, 0x10 view
     * model, 0x20 full rebind. The constructor's invalidateAll replaces the initial all-set value
     * with 0x20.
     */
    public long mDirtyFlags = -1L;
    public final TextView hubTitleView;

    public SelectRoundFragmentBindingImpl(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, null));
    }
    private SelectRoundFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (LoadingOverlayBinding) bindings[5]
            , (RecyclerView) bindings[4]
            , (MaterialToolbar) bindings[2]
            );
        this.appBar.setTag(null);
        setContainedBinding(this.loadingOverlay);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The hub title view, taken from slot 3, exists only in this subclass.
        this.hubTitleView = (TextView) bindings[3];
        this.hubTitleView.setTag(null);
        this.list.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x20 marks the bindings that only run on a full rebind
        synchronized(this) {
                // Overwriting rather than OR-ing loses nothing, because 0x20 is part of every mask
                // in executeBindings.
                mDirtyFlags = 0x20L;
        }
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only view model variable 42 applies; bit 0x10 then forces all three LiveData to be
        // fetched and registered again.
        if (42 == variableId) {
            this.mViewModel = (SelectRoundViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included overlay, and ids 1 to 3 are the LiveData registered in
        // executeBindings under the same ids.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryColor((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingAndSync((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelHubTitle((LiveData) object, fieldId);
        }
        return false;
    }
    // A field id of 0 means that every property of the observed object changed
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColor(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingAndSync(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHubTitle(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectRoundViewModel viewModel = mViewModel;
        String viewModelPrimaryColorGetValue = null;
        LiveData viewModelPrimaryColor = null;
        LiveData viewModelLoadingAndSync = null;
        String viewModelHubTitleGetValue = null;
        boolean viewModelLoadingAndSyncGetValue = false;
        LiveData viewModelHubTitle = null;
        // 0x3e excludes only 0x1, so a change limited to the overlay skips every LiveData read.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // The value used as the primary color is the screen state's value cast to
                    // String.
                    viewModelPrimaryColor = viewModel.getScreenState();
                }
                updateLiveDataRegistration(1, viewModelPrimaryColor);
                if (viewModelPrimaryColor != null) {
                    viewModelPrimaryColorGetValue = (String) viewModelPrimaryColor.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // Combines the loading state with the sync state
                    viewModelLoadingAndSync = LiveDataExtKt.combine(viewModel.getLoading(), viewModel.getFlowViewModel().getScreenStateLiveData(), new DashboardCombiner2(3));
                }
                // A new combined LiveData is built on each pass with 0x34 set and registered under
                // id 2, so the changes it reports set 0x4. A null view model leaves it null, and
                // the value unboxes to false.
                updateLiveDataRegistration(2, viewModelLoadingAndSync);
                viewModelLoadingAndSyncGetValue = ViewDataBinding.safeUnbox(viewModelLoadingAndSync != null ? (Boolean) viewModelLoadingAndSync.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelHubTitle = viewModel.getHubTitle();
                }
                updateLiveDataRegistration(3, viewModelHubTitle);
                if (viewModelHubTitle != null) {
                    viewModelHubTitleGetValue = (String) viewModelHubTitle.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // App bar background and overlay indicator share one color, and both receive null when
            // no view model is set.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelPrimaryColorGetValue);
            this.loadingOverlay.setIndicatorColor(viewModelPrimaryColorGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), viewModelLoadingAndSyncGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Without a view model or title value, null is passed to setText.
            TextViewBindingAdapter.setText(this.hubTitleView, viewModelHubTitleGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These calls run only on a full rebind, since their arguments are constant.
            InsetterBindingAdapters.a(this.list, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        // The overlay is flushed last, after its color and visibility were set above.
        ViewDataBinding.executeBindingsOn(loadingOverlay);
    }
}
