/*
 * Binds the round-step reorder screen to a ReorderRoundStepListViewModel. setVariable stores the
 * model and sets bit 0x20. executeBindings reads the model's canInteract, platform, loading and
 * isSaving LiveData, observes each under its own local id, and applies them to the confirm button,
 * list, app bar and included loading view. Observer callbacks go through onFieldChange, which sets
 * one dirty bit per id, so the next pass repeats only the blocks whose masks hold that bit. The
 * single confirm click reaches _internalCallbackOnClick, which logs and submits the reorder.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.roundstep.reorder.ReorderRoundStepListViewModel;
import com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class ReorderRoundStepListBindingImpl extends ReorderRoundStepListBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six slots: slot 0, the root, includes view_loading, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_loading"},
            new int[] {5},
            new int[] {R.layout.view_loading});
    }
    // listeners
    public final OnClickListener confirmClickListener;

    public ReorderRoundStepListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private ReorderRoundStepListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 1 is the app bar, 2 the toolbar, 3 the list, 4 the confirm button, and 5
        // the loading binding.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ExtendedFloatingActionButton) bindings[4]
            , (LoadingBinding) bindings[5]
            , (RecyclerView) bindings[3]
            , (MaterialToolbar) bindings[2]
            );
        this.appBar.setTag(null);
        this.extendedFab.setTag(null);
        setContainedBinding(this.loading);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new OnClickListener(this, 1);
        // The listener is created before this call so the 0x40 setup block can attach it. This
        // call also replaces the all-ones field initializer with 0x40 alone.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask in executeBindings, so invalidation refreshes both the
                // one-time setup and all values.
                mDirtyFlags = 0x40L;
        }
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is also reported when only the included loading binding is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit map: id 0 is canInteract (0x1), 1 the loading binding (0x2), 2 platform (0x4), 3 the
        // loading LiveData (0x8), and 4 isSaving (0x10). Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanInteract((LiveData) object, fieldId);
            case 1 :
                return onChangeLoading((LoadingBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPlatformLiveData((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsSaving((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanInteract(LiveData ViewModelCanInteract, int fieldId) {
        // Only fieldId 0 marks the binding dirty, here and in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LoadingBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlatformLiveData(LiveData ViewModelPlatformLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaving(MutableLiveData ViewModelIsSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 42 is the only variable accepted. Bit 0x20 appears in every value mask, so a new
        // model re-reads and re-registers all four LiveData.
        if (42 == variableId) {
            this.viewModel = (ReorderRoundStepListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under one lock, so bits raised during the pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        boolean viewModelIsSavingGetValueUnboxed = false;
        boolean viewModelCanInteractGetValueUnboxed = false;
        String viewModelPlatformLiveDataGetValue = null;
        boolean viewModelLoadingGetValueUnboxed = false;
        boolean viewModelLoadingGetValueNotUnboxed = false;
        ReorderRoundStepListViewModel viewModel = this.viewModel;

        // 0x7d is the union of the four value masks below. It leaves out 0x2, which only concerns
        // the included binding.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    LiveData viewModelCanInteract = null;
                    if (viewModel != null) {
                        // read viewModel.canInteract
                        viewModelCanInteract = viewModel.getCanInteract();
                    }
                    updateLiveDataRegistration(0, viewModelCanInteract);
                    // A null LiveData or a null value unboxes to false, which hides the confirm
                    // button.
                    viewModelCanInteractGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelCanInteract != null ? (Boolean) viewModelCanInteract.getValue() : null);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                    LiveData viewModelPlatformLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.platformLiveData
                        viewModelPlatformLiveData = viewModel.getPlatformLiveData();
                    }
                    // When the platform LiveData or its value is null, null is passed to every
                    // colour adapter below.
                    updateLiveDataRegistration(2, viewModelPlatformLiveData);
                    if (viewModelPlatformLiveData != null) {
                        viewModelPlatformLiveDataGetValue = (String) viewModelPlatformLiveData.getValue();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                    LiveData viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(3, viewModelLoading);
                    viewModelLoadingGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                    // For example, loading TRUE gives true here and false when negated, so the
                    // loading view shows and the list hides; a null LiveData or a null value gives
                    // the reverse.
                    viewModelLoadingGetValueNotUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelLoadingGetValueUnboxed));
            }

            if ((dirtyFlags & 0x70L) != 0) {
                    LiveData viewModelIsSaving = null;
                    if (viewModel != null) {
                        // read viewModel.isSaving
                        viewModelIsSaving = viewModel.isSaving();
                    }
                    updateLiveDataRegistration(4, viewModelIsSaving);
                    viewModelIsSavingGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelIsSaving != null ? (Boolean) viewModelIsSaving.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelPlatformLiveDataGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.extendedFab, viewModelPlatformLiveDataGetValue);
            this.loading.setAccentColor(viewModelPlatformLiveDataGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelPlatformLiveDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The button's visibility follows canInteract alone.
            ViewAdaptersKt.setVisible(this.extendedFab, viewModelCanInteractGetValueUnboxed);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.extendedFab.setEnabled(viewModelIsSavingGetValueUnboxed);
        }
        // One-time setup on invalidation. The click listener is attached through
        // NetworkDebounceExtensionKt rather than setOnClickListener, Insetter inset handling is
        // applied to the button, list and toolbar, and the loading message is set.
        if ((dirtyFlags & 0x40L) != 0) {
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.extendedFab, confirmClickListener);
            InsetterBindingAdapters.a(this.extendedFab, false, false, false, false, false, false, true);
            this.loading.setMessage(getRoot().getResources().getString(R.string.loading_data));
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // the list is hidden while loading
            ViewAdaptersKt.setVisible(this.loading.getRoot(), viewModelLoadingGetValueUnboxed);
            ViewAdaptersKt.setVisible(this.recyclerView, viewModelLoadingGetValueNotUnboxed);
        }
        // The included binding runs on every pass, which is how a change flagged only by 0x2 gets
        // applied.
        ViewDataBinding.executeBindingsOn(this.loading);
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        ReorderRoundStepListViewModel viewModel = this.viewModel;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // With no model set, the click is ignored. sourceId is not checked because confirm is
            // the only listener.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ((FenratroLogService) viewModel.getLogService()).logUserAction("ReorderRoundStepListViewModel", "onConfirmClicked");
                // The action is logged first, then submitReorder is called with true.
                viewModel.submitReorder(true);
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
