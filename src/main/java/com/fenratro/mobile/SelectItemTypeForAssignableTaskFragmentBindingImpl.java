/*
 * Binds the item-type selection screen to its view model: a confirm button, a hint text, a list, a
 * toolbar, an app bar and two included layouts (a round step detail and a loading overlay). Each
 * watched LiveData and each included binding owns one bit in mDirtyFlags. onFieldChange sets that
 * bit, and executeBindings snapshots and clears the flags, re-reads only the dirty sources and
 * pushes their values into the views. Setting the view model marks every data bit, while
 * invalidateAll marks a full-rebind bit that also covers one-time setup such as the confirm click
 * listener. Clicking confirm emits a navigation event built from the view model's selected type
 * and quantity.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.preparation.assign.type.SelectItemTypeForAssignableTaskViewModel;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepItemUiModel;
import com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class SelectItemTypeForAssignableTaskFragmentBindingImpl extends SelectItemTypeForAssignableTaskFragmentBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings which layout indexes host included layouts. The root (index 0) includes
     * the loading overlay at binding slot 8, and the view at index 3 includes the round step
     * detail at slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding logic to slots 9 to 12 so mapBindings still collects
     * them; slots 10 and 11 become the already-scanned header and container handed to the base
     * class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_loading_overlay"},
            new int[] {8},
            new int[] {R.layout.view_loading_overlay});
        sIncludes.setIncludes(3, 
            new String[] {"item_round_step_detail"},
            new int[] {7},
            new int[] {R.layout.item_round_step_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_section_divider, 9);
        sViewsWithIds.put(R.id.already_scanned_header, 10);
        sViewsWithIds.put(R.id.already_scanned_container, 11);
        sViewsWithIds.put(R.id.select_type_header, 12);
    }

    /**
     * One bit per change source: 0x1 round step detail, 0x2 confirm-enabled, 0x4 loading overlay,
     * 0x8 primary color, 0x10 round step item, 0x20 hint, 0x40 loading, 0x80 view model, 0x100
     * full rebind. The initial all-set value is replaced by 0x100 when the constructor calls
     * invalidateAll, and every write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final AppBarLayout appBarLayout;
    /**
     * Click source id 1; clicks it receives come back to _internalCallbackOnClick on this binding.
     */
    public final OnClickListener confirmClickCallback;

    public SelectItemTypeForAssignableTaskFragmentBindingImpl(View view, DataBindingComponent component) {
        // mapBindings walks the inflated tree into a 13-slot array, using sIncludes and
        // sViewsWithIds to place included bindings and id-only views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }
    private SelectItemTypeForAssignableTaskFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
            , (FlexboxLayout) bindings[11]
            , (TextView) bindings[10]
            , (ExtendedFloatingActionButton) bindings[6]
            , (LoadingOverlayBinding) bindings[8]
            , (TextView) bindings[4]
            , (RoundStepDetailItemBinding) bindings[7]
            , (MaterialToolbar) bindings[2]
            , (RecyclerView) bindings[5]
            );
        // Tags are cleared once the views are mapped; the root and the view at index 3 are not
        // kept as fields.
        this.confirmButton.setTag(null);
        // Links the included overlay to this binding so its rebind requests are routed through
        // this one; the step detail is linked the same way below.
        setContainedBinding(this.loadingOverlay);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        this.orderVerificationDescription.setTag(null);
        setContainedBinding(this.roundStepDetail);
        this.toolbar.setTag(null);
        this.typesRecyclerView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so it already exists when the first full pass attaches it
        // to the confirm button.
        confirmClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x100 marks the bindings that only run on a full rebind
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Included bindings are invalidated too, so a full rebind also refreshes the step detail
        // and the overlay.
        roundStepDetail.invalidateAll();
        loadingOverlay.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; otherwise the answer falls through to the two
            // included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (roundStepDetail.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only variable id 42 belongs to this layout; any other id returns false so the caller can
        // tell it was not applied.
        if (42 == variableId) {
            this.mViewModel = (SelectItemTypeForAssignableTaskViewModel) variable;
            synchronized(this) {
                // 0x80 is part of every data mask in executeBindings, so a new view model makes
                // every LiveData be fetched and registered again.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration ids used in executeBindings and the slots of the
        // included bindings. Each handler sets its own bit and returns true, which lets the
        // framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRoundStepDetail((RoundStepDetailItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmEnabled((LiveData) object, fieldId);
            case 2 :
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPrimaryColor((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelRoundStepItem((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelHintVisible((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
        }
        // Unknown local ids are ignored and cause no rebind.
        return false;
    }
    // A field id of 0 means that every property of the observed object changed
    private boolean onChangeRoundStepDetail(RoundStepDetailItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEnabled(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColor(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundStepItem(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintVisible(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe their own LiveData with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.roundStepDetail.setLifecycleOwner(lifecycleOwner);
        this.loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against a single view model.
        SelectItemTypeForAssignableTaskViewModel viewModel = mViewModel;
        boolean confirmEnabled = false;
        String primaryColor = null;
        RoundStepItemUiModel.RoundStepItem roundStepItem = null;
        boolean hintVisible = false;
        boolean loadingVisible = false;
        // 0x1fa is every bit except 0x1 and 0x4, so a change inside an included binding alone
        // skips all LiveData reads here.
        if ((dirtyFlags & 0x1faL) != 0) {
            // 0x182 means a full rebind, a new view model or a confirm-enabled change. Without a
            // view model the LiveData is null and safeUnbox turns the missing value into false,
            // which leaves the button disabled.
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData confirmEnabledData = null;
                if (viewModel != null) {
                    confirmEnabledData = viewModel.get_confirmEnabled();
                }
                // Registers under local id 1, so the next change of this LiveData reaches
                // onFieldChange and sets 0x2.
                updateLiveDataRegistration(1, confirmEnabledData);
                confirmEnabled = ViewDataBinding.safeUnbox(confirmEnabledData != null ? (Boolean) confirmEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData primaryColorData = null;
                if (viewModel != null) {
                    // The primary color comes from get_steps(), whose value is cast to String; a
                    // null view model or value leaves it null.
                    primaryColorData = viewModel.get_steps();
                }
                updateLiveDataRegistration(3, primaryColorData);
                if (primaryColorData != null) {
                    primaryColor = (String) primaryColorData.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData roundStepItemData = null;
                if (viewModel != null) {
                    // Read from the roundStepItem field directly; a null value is passed on to the
                    // step detail as is.
                    roundStepItemData = viewModel.roundStepItem;
                }
                updateLiveDataRegistration(4, roundStepItemData);
                if (roundStepItemData != null) {
                    roundStepItem = (RoundStepItemUiModel.RoundStepItem) roundStepItemData.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData hintVisibleData = null;
                if (viewModel != null) {
                    hintVisibleData = viewModel.get_selectionHint();
                }
                updateLiveDataRegistration(5, hintVisibleData);
                hintVisible = ViewDataBinding.safeUnbox(hintVisibleData != null ? (Boolean) hintVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData loadingData = null;
                if (viewModel != null) {
                    // Overlay visibility comes from get_taskState(), unboxed to false when absent.
                    loadingData = viewModel.get_taskState();
                }
                updateLiveDataRegistration(6, loadingData);
                loadingVisible = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            }
        }

        // Each view update reuses the mask of the read that feeds it, so a view changes only when
        // its source changes, the view model changes, or on a full rebind.
        if ((dirtyFlags & 0x182L) != 0) {
            this.confirmButton.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Setup that does not depend on the view model runs only on a full rebind: the
            // callback is final and the three InsetterBindingAdapters calls take constant
            // arguments.
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.confirmButton, confirmClickCallback);
            InsetterBindingAdapters.a(this.confirmButton, false, false, false, false, false, false, true);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
            InsetterBindingAdapters.a(this.typesRecyclerView, false, true, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // One color string styles the button, overlay indicator, app bar background and list
            // edge effect together.
            PrimaryColorAdaptersKt.applyPrimaryColor(this.confirmButton, primaryColor);
            this.loadingOverlay.setIndicatorColor(primaryColor);
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, primaryColor);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.typesRecyclerView, primaryColor);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), loadingVisible);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewAdaptersKt.setVisible(this.orderVerificationDescription, hintVisible);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The item reaches the included binding before executeBindingsOn below, so the step
            // detail shows it in this same pass.
            this.roundStepDetail.setItem(roundStepItem);
        }
        // Flushes the included bindings after this layout's own updates.
        ViewDataBinding.executeBindingsOn(roundStepDetail);
        ViewDataBinding.executeBindingsOn(loadingOverlay);
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Nothing happens without a view model or a selected type, so confirm does nothing until a
        // type is chosen.
        SelectItemTypeForAssignableTaskViewModel viewModel = mViewModel;
        if (viewModel != null) {
            String selectedType = (String) viewModel.get_selectedItemType().getValue();
            if (selectedType != null) {
                // Example: type "A" with no quantity chosen gives quantity 1 and logs
                // "onCreateItemClicked: type=A quantity=1".
                Integer selectedQuantity = (Integer) viewModel.get_quantity().getValue();
                // Defaults to a single item when no quantity is selected
                int quantity;
                if (selectedQuantity != null) {
                    quantity = selectedQuantity;
                } else {
                    quantity = 1;
                }
                LogService logService = viewModel.getLogService();
                String message = "onCreateItemClicked: type=" + selectedType + " quantity=" + quantity;
                ((FenratroLogService) logService).logDebug("SelectItemTypeForAssignableTaskViewModel", message);
                // LiveData.setValue must run on the main thread, where click callbacks arrive. The
                // event carries the task id, the type and the quantity.
                viewModel.get_events().setValue(new SelectItemTypeForAssignableTaskViewModel.Event.NavigateBackToScanning(viewModel.getTaskId(),
                        selectedType, quantity));
            }
        }
    }
}
