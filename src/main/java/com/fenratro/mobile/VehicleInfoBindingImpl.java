/*
 * Generated data binding that connects a VehicleInfoViewModel to a screen with an app bar,
 * toolbar, recycler view, an extended floating button and an included bottom inset layout. Setting
 * the view model or any observed LiveData changing ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock, re-reads only the LiveData
 * whose bits are set, re-registers their observers and pushes the values into the views, then runs
 * the included binding. A button click arrives through mCallback14 at _internalCallbackOnClick,
 * which logs the action and calls updateOnlineState(false) on the view model.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding;
import com.fenratro.mobile.feature.rounds.preparation.vehicle.VehicleInfoViewModel;
import com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class VehicleInfoBindingImpl extends VehicleInfoBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seven view slots are mapped; slot 4, the LinearLayout, contains the included
        // view_bottom_inset_handler layout, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, 
            new String[] {"view_bottom_inset_handler"},
            new int[] {6},
            new int[] {R.layout.view_bottom_inset_handler});
    }
    // views
    public final AppBarLayout mboundView1;
    // listeners
    public final OnClickListener mCallback14;

    public VehicleInfoBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private VehicleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers decide which view each field gets: 5 is the button, 6 the included binding,
        // 3 the recycler view, 2 the toolbar, 0 the root and 1 the app bar.
        super(bindingComponent, root
            , (ExtendedFloatingActionButton) bindings[5]
            , (ViewBottomInsetHandlerBinding) bindings[6]
            , (RecyclerView) bindings[3]
            , (MaterialToolbar) bindings[2]
            );
        this.fab.setTag(null);
        setContainedBinding(this.bottomInsetHandler);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assignment replaces all pending bits with bit 5, which lies inside every
                // mask in executeBindings (0x32, 0x34, 0x38, 0x20), so the next pass rebinds every
                // view.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately.
        bottomInsetHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while either this binding's flags or the included binding's
        // flags are non-zero.
        if (bottomInsetHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the only variable id accepted here; any other id leaves state untouched and
        // returns false.
        if (42 == variableId) {
            this.mViewModel = (VehicleInfoViewModel) variable;
            synchronized(this) {
                // Bit 4 sits in masks 0x32, 0x34 and 0x38, so a new view model makes all three
                // LiveData be looked up and registered again.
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData in the included layout be observed against the same
        // lifecycle.
        bottomInsetHandler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration (1 to 3); slot 0 is
        // the included binding, and unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottom((ViewBottomInsetHandlerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTransportDocumentBlocked((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelMetadataViewModelPrimaryColor((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelStartEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottom(ViewBottomInsetHandlerBinding IncludeBottom, int fieldId) {
        // Only fieldId 0 marks this entry dirty; any other id is reported as unhandled, and the
        // same rule holds in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransportDocumentBlocked(LiveData ViewModelTransportDocumentBlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMetadataViewModelPrimaryColor(LiveData ViewModelMetadataViewModelPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartEnabled(LiveData ViewModelStartEnabled, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleInfoViewModel viewModel = mViewModel;
        int viewModelTransportDocumentBlockedGetValue = 0;
        boolean viewModelStartEnabledGetValue = false;
        String viewModelMetadataViewModelPrimaryColorGetValue = null;

        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelTransportDocumentBlocked = null;
                if (viewModel != null) {
                    // read viewModel.transportDocumentBlocked
                    viewModelTransportDocumentBlocked = viewModel.getTransportDocumentBlocked();
                }
                // Swaps the LiveData observed in slot 1, so later changes to it come back through
                // onFieldChange with localFieldId 1.
                updateLiveDataRegistration(1, viewModelTransportDocumentBlocked);
                // transportDocumentBlocked holds a Boolean (the start asks first), not a label; the label is "Start round"
                viewModelTransportDocumentBlockedGetValue = R.string.start_round;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelMetadataViewModelPrimaryColor = null;
                if (viewModel != null) {
                    // read viewModel.metadataViewModel.getPrimaryColor()
                    viewModelMetadataViewModelPrimaryColor = viewModel.getMetadataViewModel().getPlatformTheme();
                }
                updateLiveDataRegistration(2, viewModelMetadataViewModelPrimaryColor);
                if (viewModelMetadataViewModelPrimaryColor != null) {
                    // The value may be null, for example before the LiveData is set; null is
                    // passed unchanged to the three color adapters below.
                    viewModelMetadataViewModelPrimaryColorGetValue = (String) viewModelMetadataViewModelPrimaryColor.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelStartEnabled = null;
                if (viewModel != null) {
                    // read viewModel.startEnabled
                    viewModelStartEnabled = viewModel.getStartEnabled();
                }
                updateLiveDataRegistration(3, viewModelStartEnabled);
                // safeUnbox turns a missing LiveData or a null value into false, so the button
                // stays disabled until the view model reports true.
                viewModelStartEnabledGetValue = ViewDataBinding.safeUnbox(viewModelStartEnabled != null ? (Boolean) viewModelStartEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.fab.setEnabled(viewModelStartEnabledGetValue);
        }
        // Bit 5 is set only by invalidateAll, so the click listener and inset setup run on the
        // first pass and after each full invalidation, not on every LiveData change.
        if ((dirtyFlags & 0x20L) != 0) {
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.fab, mCallback14);
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Uses the resource id chosen in the 0x32 block above; when bits 1, 4 and 5 are all
            // clear, this step is skipped and the button keeps its text.
            TextViewAdaptersKt.setTextRes(this.fab, viewModelTransportDocumentBlockedGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // One color string drives three views: the button, the app bar and the recycler
                // view's edge effect.
                PrimaryColorAdaptersKt.applyPrimaryColor(this.fab, viewModelMetadataViewModelPrimaryColorGetValue);
                PrimaryColorAdaptersKt.applyBackgroundColor(this.mboundView1, viewModelMetadataViewModelPrimaryColorGetValue);
                PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelMetadataViewModelPrimaryColorGetValue);
        }
        // The included binding runs after this binding has written all of its own views.
        ViewDataBinding.executeBindingsOn(bottomInsetHandler);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        VehicleInfoViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read into a local once; when none has been set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("VehicleInfoViewModel", "onConfirmClicked");
            viewModel.updateOnlineState(false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomInsetHandler
        flag 1 (0x2L): viewModel.getTransportDocumentBlocked()
        flag 2 (0x4L): viewModel.getMetadataViewModel().getPrimaryColor()
        flag 3 (0x8L): viewModel.getStartEnabled()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
