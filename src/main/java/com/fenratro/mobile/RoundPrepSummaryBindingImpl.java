/*
 * Binds the round preparation summary screen's views to a RoundPreparationSummaryViewModel and its
 * shared view model, and forwards pull-to-refresh, start-round clicks and segment picks back to
 * them. Each observed LiveData gets one bit in mDirtyFlags; onFieldChange sets that bit and a
 * rebind follows. executeBindings then snapshots and clears the flags, re-reads only the values
 * whose bits are set, writes them to the views, and finally runs the included bindings.
 * setVariable sets bit 17 and invalidateAll sets bit 18, and every branch mask in executeBindings
 * contains both, so either one refreshes every value. A null view model leaves views at default
 * values and turns both callbacks into no-ops.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialView;
import com.fenratro.mobile.analytics.services.AnalyticsService;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel;
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryViewModel;
import com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.generated.callback.OnRefreshListener;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.ui.HasStringResId;
import com.fenratro.mobile.shared.ui.SegmentedControl;
import com.fenratro.mobile.shared.ui.SegmentedControlKt;
import com.fenratro.mobile.shared.ui.BindingValueChangedListener;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

import java.util.List;

/**
 * Implements both listener interfaces so the two listener objects built in the constructor, each
 * given this binding and an id, can call back into _internalCallbackOnClick and
 * _internalCallbackOnRefresh.
 */
public class RoundPrepSummaryBindingImpl extends RoundPrepSummaryBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    /**
     * Describes the 22 slots of the mapped bindings array. Each setIncludes call attaches included
     * layouts to a parent slot. For example, the two layouts under slot 0 land in slots 14 and 16,
     * and the one under slot 3 lands in slot 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"view_scanning_helper", "view_loading_overlay"}, new int[]{14, 16},
                new int[]{R.layout.view_scanning_helper, R.layout.view_loading_overlay});
        sIncludes.setIncludes(3, new String[]{"item_round_prep_summary"}, new int[]{11},
                new int[]{R.layout.item_round_prep_summary});
        sIncludes.setIncludes(5, new String[]{"view_round_scanning_item", "view_scanned_group"}, new int[]{12, 13},
                new int[]{R.layout.view_round_scanning_item, R.layout.view_scanned_group});
        sIncludes.setIncludes(9, new String[]{"view_bottom_inset_handler"}, new int[]{15},
                new int[]{R.layout.view_bottom_inset_handler});
        // Maps view ids to array slots 17 to 21, for views found by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollViewRoundPreparation, 17);
        sViewsWithIds.put(R.id.round_prep_summary_guide_start, 18);
        sViewsWithIds.put(R.id.round_prep_summary_guide_end, 19);
        sViewsWithIds.put(R.id.tabs_section, 20);
        sViewsWithIds.put(R.id.buttons_container, 21);
    }
    // views
    public final SwipeRefreshLayout mboundView11;
    // listeners
    public final OnClickListener mCallback6;
    /**
     * Created with id 1 in the constructor. It forwards pull-to-refresh to _internalCallbackOnRefresh.
     */
    public final OnRefreshListener mCallback5;
    /**
     * The write-back half of the segmented control binding. When the control reports a value, it
     * is stored in the view model's checklistData. That write fires
     * onChangeViewModelChecklistData, which sets bit 0x1000, so the next binding pass hands the
     * same value back to selectValue.
     */
    public final InverseBindingListener segmentedControlChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.checklistData.getValue()
            HasStringResId callbackArg_0 = segmentedControl.getValue();
            RoundPreparationSummaryViewModel viewModel = mViewModel;
            // If the view model or its checklistData is null, the picked value is dropped and
            // nothing is stored.
            if (viewModel != null) {
                MutableLiveData viewModelChecklistData = viewModel.getChecklistData();
                if (viewModelChecklistData != null) {
                    viewModelChecklistData.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 22-slot array using sIncludes and
     * sViewsWithIds. The private constructor then takes each view from its slot.
     */
    public RoundPrepSummaryBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RoundPrepSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must follow the base constructor's parameter order. Each cast assumes the
        // mapped view type, so if a layout change moves a view to another slot, construction fails
        // with a ClassCastException.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (ViewBottomInsetHandlerBinding) bindings[15]
            , (RecyclerView) bindings[7]
            , (FrameLayout) bindings[5]
            , (ScannedGroupCardBinding) bindings[13]
            , (RoundScanningItemBinding) bindings[12]
            , (LoadingOverlayBinding) bindings[16]
            , (RoundPrepSummaryItemBinding) bindings[11]
            , (SegmentedControl) bindings[4]
            , (SpeedDialView) bindings[8]
            , (ExtendedFloatingActionButton) bindings[10]
            , (MaterialToolbar) bindings[2]
            , (ScannerHelperViewBinding) bindings[14]
            );
        // Views that only have ids and are not kept in fields
        ConstraintLayout buttonsContainer = (ConstraintLayout) bindings[21];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[17];
        Guideline guideEnd = (Guideline) bindings[19];
        Guideline guideStart = (Guideline) bindings[18];
        ConstraintLayout tabsSection = (ConstraintLayout) bindings[20];
        // mapBindings located these views by their binding tags. Setting each tag to null clears
        // those markers once mapping is done.
        this.appBarLayout.setTag(null);
        this.contentLayout.setTag(null);
        // setContainedBinding registers each included binding as a child of this one. This is what
        // lets invalidateAll, hasPendingBindings and executeBindings drive them below.
        setContainedBinding(this.bottomInsetHandler);
        this.recyclerView.setTag(null);
        this.frameLayout.setTag(null);
        setContainedBinding(this.scannedGroupCard);
        setContainedBinding(this.roundScanningItem);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        this.mboundView11 = (SwipeRefreshLayout) bindings[6];
        this.mboundView11.setTag(null);
        setContainedBinding(this.loadingOverlay);
        setContainedBinding(this.roundPrepSummaryItem);
        this.segmentedControl.setTag(null);
        this.speedDialView.setTag(null);
        this.startRoundButton.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.scannerHelper);
        // Tags the root view with this binding, so later lookups from the root return it.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnRefreshListener(this, 1);
        // Replaces the all-ones starting value with bit 18 alone, which still selects every branch
        // of the first binding pass.
        invalidateAll();
    }

    /**
     * Sets only bit 18 (0x40000), which every mask in executeBindings contains. The next pass
     * therefore recomputes every value and also attaches the one-time listeners. The six included
     * bindings are invalidated too, so their own full pass runs when executeBindingsOn reaches
     * them.
     */
    @Override
    public final void invalidateAll() {
        // Assigning rather than OR-ing the flags is enough, because bit 18 alone selects every
        // branch.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        roundPrepSummaryItem.invalidateAll();
        roundScanningItem.invalidateAll();
        scannedGroupCard.invalidateAll();
        scannerHelper.invalidateAll();
        bottomInsetHandler.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if any of the six included bindings still
     * has pending work. Its own flags are read under the same lock that writers use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (roundPrepSummaryItem.hasPendingBindings()) {
            return true;
        }
        if (roundScanningItem.hasPendingBindings()) {
            return true;
        }
        if (scannedGroupCard.hasPendingBindings()) {
            return true;
        }
        if (scannerHelper.hasPendingBindings()) {
            return true;
        }
        if (bottomInsetHandler.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to every included binding, so their LiveData observers follow the same
     * lifecycle as this binding's own.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        roundPrepSummaryItem.setLifecycleOwner(lifecycleOwner);
        roundScanningItem.setLifecycleOwner(lifecycleOwner);
        scannedGroupCard.setLifecycleOwner(lifecycleOwner);
        scannerHelper.setLifecycleOwner(lifecycleOwner);
        bottomInsetHandler.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 42. For that id it stores the view model, sets bit 17 (0x20000) so
     * every value derived from the view model is re-read, and returns true. Any other id returns
     * false and changes nothing, and a variable of another type fails the cast with a
     * ClassCastException. Bit 17 does not select the bit-18 listener branch, so listeners are not
     * re-attached; they read mViewModel when they fire and reach the new view model anyway.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (42 == variableId) {
            this.mViewModel = (RoundPreparationSummaryViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change in local slot N to a handler that sets bit 1 << N. For example, slot 12
        // (checklistData) sets 0x1000. The slot numbers are the ids passed to
        // updateLiveDataRegistration in executeBindings. Unknown ids return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWarningData((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSharedViewModelStartRoundTextRes((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRefuseData((LiveData) object, fieldId);
            case 3 :
                return onChangeScannedGroupCard((ScannedGroupCardBinding) object, fieldId);
            case 4 :
                return onChangeBottomInsetHandler((ViewBottomInsetHandlerBinding) object, fieldId);
            case 5 :
                return onChangeViewModelSummaryData((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelScannerStateData((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelStepsData((LiveData) object, fieldId);
            case 8 :
                return onChangeScannerHelper((ScannerHelperViewBinding) object, fieldId);
            case 9 :
                return onChangeRoundPrepSummaryItem((RoundPrepSummaryItemBinding) object, fieldId);
            case 10 :
                return onChangeViewModelSharedViewModelLoading((LiveData) object, fieldId);
            case 11 :
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 12 :
                return onChangeViewModelChecklistData((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeViewModelSharedViewModelRefreshing((LiveData) object, fieldId);
            case 14 :
                return onChangeViewModelCompletionData((LiveData) object, fieldId);
            case 15 :
                return onChangeViewModelErrorData((LiveData) object, fieldId);
            case 16 :
                return onChangeRoundScanningItem((RoundScanningItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks bit 0x1; any other field id returns false and leaves
     * the flags untouched. The next pass re-reads warningData and passes it to
     * scannerHelper.setVisible.
     */
    private boolean onChangeViewModelWarningData(LiveData ViewModelWarningData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read startRoundTextRes from the shared view model and set the
     * start button's text.
     */
    private boolean onChangeViewModelSharedViewModelStartRoundTextRes(LiveData ViewModelSharedViewModelStartRoundTextRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass re-read refuseData into scannerHelper.setTextRes.
     */
    private boolean onChangeViewModelRefuseData(LiveData ViewModelRefuseData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScannedGroupCard(ScannedGroupCardBinding ScannedGroupCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomInsetHandler(ViewBottomInsetHandlerBinding BottomInsetHandler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the next pass re-read the view model's possibleValues and replace the
     * segmented control's options.
     */
    private boolean onChangeViewModelSummaryData(LiveData ViewModelSummaryData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass recompute the scanner state and the three visibilities that
     * depend on it.
     */
    private boolean onChangeViewModelScannerStateData(LiveData ViewModelScannerStateData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass re-read the colour string from getPrimaryColor and reapply it
     * to five views.
     */
    private boolean onChangeViewModelStepsData(LiveData ViewModelStepsData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScannerHelper(ScannerHelperViewBinding ScannerHelper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoundPrepSummaryItem(RoundPrepSummaryItemBinding RoundPrepSummaryItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 makes the next pass re-read loading, which drives both the overlay's visibility
     * and the start button's enabled state.
     */
    private boolean onChangeViewModelSharedViewModelLoading(LiveData ViewModelSharedViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding LoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also fires right after segmentedControlChangeListener stores a pick, because it writes into
     * this same LiveData.
     */
    private boolean onChangeViewModelChecklistData(MutableLiveData ViewModelChecklistData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 makes the next pass feed refreshing into setRefreshing on the swipe layout.
     */
    private boolean onChangeViewModelSharedViewModelRefreshing(LiveData ViewModelSharedViewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 makes the next pass hand the current completion model to
     * roundPrepSummaryItem.bindModel.
     */
    private boolean onChangeViewModelCompletionData(LiveData ViewModelCompletionData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 makes the next pass re-read errorData, which sets the scanner helper root's
     * visibility.
     */
    private boolean onChangeViewModelErrorData(LiveData ViewModelErrorData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoundScanningItem(RoundScanningItemBinding RoundScanningItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes each value under a mask, then writes to the views under the same mask. A value left
     * at its default because its branch was skipped is therefore never written to a view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change reported while this pass runs
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RoundPreparationSummaryViewModel viewModel = mViewModel;
        boolean startRoundButtonVisible;
        List viewModelSummaryDataGetValue;
        boolean viewDataBindingSafeUnboxViewModelScannerStateDataGetValue;
        String viewModelStepsDataGetValue;
        boolean viewDataBindingSafeUnboxViewModelSharedViewModelLoadingGetValue;
        boolean viewModelSharedViewModelLoadingGetValueInverse;
        boolean viewDataBindingSafeUnboxViewModelSharedViewModelRefreshingGetValue;
        RoundPreparationSummaryUiModel viewModelCompletionDataGetValue;
        boolean viewDataBindingSafeUnboxViewModelErrorDataGetValue;
        int startRoundTextRes;
        boolean viewModelScannerStateDataGetValueInverse;
        Integer viewModelRefuseDataGetValue;
        Boolean viewModelWarningDataGetValue;
        HasStringResId viewModelChecklistDataGetValue;

        // 0x6f4e7 is the union of every bit a compute branch reads, including bits 17 and 18. When
        // no bit in it is set, every apply block below is skipped as well, and only the
        // executeBindingsOn calls at the end do work.
        if ((dirtyFlags & 0x6f4e7L) != 0L) {
            if ((dirtyFlags & 0x60001L) != 0L) {
                LiveData viewModelWarningData;
                if (viewModel != null) {
                    viewModelWarningData = viewModel.getWarningData();
                } else {
                    viewModelWarningData = null;
                }
                // Moves slot 0's observer onto the current LiveData, or drops it when that is
                // null. After the view model is swapped, updates from the old view model's
                // LiveData therefore stop arriving.
                updateLiveDataRegistration(0, viewModelWarningData);
                if (viewModelWarningData != null) {
                    // Kept as a nullable Boolean rather than unboxed, so scannerHelper.setVisible
                    // receives null when the LiveData or its value is absent.
                    viewModelWarningDataGetValue = (Boolean) viewModelWarningData.getValue();
                } else {
                    viewModelWarningDataGetValue = null;
                }
            } else {
                viewModelWarningDataGetValue = null;
            }
            // Read directly from isReadOnly and not observed, so a later change to isReadOnly only
            // appears after setVariable or invalidateAll. For example, isReadOnly true yields
            // false and hides the start button. Without a view model the button is hidden as well.
            startRoundButtonVisible = (dirtyFlags & 0x60000L) != 0L && viewModel != null ? !viewModel.getSharedViewModel().isReadOnly : false;
            if ((dirtyFlags & 0x60004L) != 0L) {
                LiveData viewModelRefuseData;
                if (viewModel != null) {
                    viewModelRefuseData = viewModel.getRefuseData();
                } else {
                    viewModelRefuseData = null;
                }
                updateLiveDataRegistration(2, viewModelRefuseData);
                if (viewModelRefuseData != null) {
                    // Left as a nullable Integer and passed unchanged to scannerHelper.setTextRes.
                    viewModelRefuseDataGetValue = (Integer) viewModelRefuseData.getValue();
                } else {
                    viewModelRefuseDataGetValue = null;
                }
            } else {
                viewModelRefuseDataGetValue = null;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                LiveData viewModelSummaryData;
                if (viewModel != null) {
                    // Read from the possibleValues field and observed under slot 5.
                    viewModelSummaryData = viewModel.possibleValues;
                } else {
                    viewModelSummaryData = null;
                }
                updateLiveDataRegistration(5, viewModelSummaryData);
                if (viewModelSummaryData != null) {
                    viewModelSummaryDataGetValue = (List) viewModelSummaryData.getValue();
                } else {
                    viewModelSummaryDataGetValue = null;
                }
            } else {
                viewModelSummaryDataGetValue = null;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                LiveData viewModelScannerStateData;
                if (viewModel != null) {
                    viewModelScannerStateData = viewModel.getScannerStateData();
                } else {
                    viewModelScannerStateData = null;
                }
                updateLiveDataRegistration(6, viewModelScannerStateData);
                // safeUnbox turns a null value, or a null LiveData, into false. With no scanner
                // state, the inverse below is therefore true: the frame layout and the summary
                // item are shown and the swipe layout is hidden.
                viewDataBindingSafeUnboxViewModelScannerStateDataGetValue = ViewDataBinding.safeUnbox(viewModelScannerStateData != null ? (Boolean) viewModelScannerStateData.getValue() : null);
                viewModelScannerStateDataGetValueInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewDataBindingSafeUnboxViewModelScannerStateDataGetValue));
            } else {
                viewDataBindingSafeUnboxViewModelScannerStateDataGetValue = false;
                viewModelScannerStateDataGetValueInverse = false;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                LiveData viewModelStepsData;
                if (viewModel != null) {
                    viewModelStepsData = viewModel.getPrimaryColor(); // the colour of the bars, list and overlay
                } else {
                    viewModelStepsData = null;
                }
                updateLiveDataRegistration(7, viewModelStepsData);
                if (viewModelStepsData != null) {
                    viewModelStepsDataGetValue = (String) viewModelStepsData.getValue();
                } else {
                    viewModelStepsDataGetValue = null;
                }
            } else {
                viewModelStepsDataGetValue = null;
            }
            // 0x62402 combines bits 1, 10 and 13 with bits 17 and 18, so the shared view model is
            // fetched once for its three LiveData.
            if ((dirtyFlags & 0x62402L) != 0L) {
                RoundPreparationSharedViewModel viewModelSharedViewModel;
                if (viewModel != null) {
                    viewModelSharedViewModel = viewModel.getSharedViewModel();
                } else {
                    viewModelSharedViewModel = null;
                }
                if ((dirtyFlags & 0x60002L) != 0L) {
                    LiveData viewModelSharedViewModelStartRoundTextRes;
                    if (viewModelSharedViewModel != null) {
                        viewModelSharedViewModelStartRoundTextRes = viewModelSharedViewModel.startRoundTextRes;
                    } else {
                        viewModelSharedViewModelStartRoundTextRes = null;
                    }
                    updateLiveDataRegistration(1, viewModelSharedViewModelStartRoundTextRes);
                    // A null LiveData or value becomes resource id 0, and that 0 is what
                    // setTextRes receives below.
                    startRoundTextRes = ViewDataBinding.safeUnbox(viewModelSharedViewModelStartRoundTextRes != null ? (Integer) viewModelSharedViewModelStartRoundTextRes.getValue() : null);
                } else {
                    startRoundTextRes = 0;
                }
                if ((dirtyFlags & 0x60400L) != 0L) {
                    LiveData viewModelSharedViewModelLoading;
                    if (viewModelSharedViewModel != null) {
                        viewModelSharedViewModelLoading = viewModelSharedViewModel.loading;
                    } else {
                        viewModelSharedViewModelLoading = null;
                    }
                    updateLiveDataRegistration(10, viewModelSharedViewModelLoading);
                    viewDataBindingSafeUnboxViewModelSharedViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelSharedViewModelLoading != null ? (Boolean) viewModelSharedViewModelLoading.getValue() : null);
                    // For example, loading true gives an inverse of false, so the overlay shows
                    // and the start button stays disabled until loading turns false.
                    viewModelSharedViewModelLoadingGetValueInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewDataBindingSafeUnboxViewModelSharedViewModelLoadingGetValue));
                } else {
                    viewDataBindingSafeUnboxViewModelSharedViewModelLoadingGetValue = false;
                    viewModelSharedViewModelLoadingGetValueInverse = false;
                }
                if ((dirtyFlags & 0x62000L) != 0L) {
                    LiveData viewModelSharedViewModelRefreshing;
                    if (viewModelSharedViewModel != null) {
                        viewModelSharedViewModelRefreshing = viewModelSharedViewModel.refreshing;
                    } else {
                        viewModelSharedViewModelRefreshing = null;
                    }
                    updateLiveDataRegistration(13, viewModelSharedViewModelRefreshing);
                    // A missing value becomes false, which turns the swipe layout's refreshing
                    // indicator off.
                    viewDataBindingSafeUnboxViewModelSharedViewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelSharedViewModelRefreshing != null ? (Boolean) viewModelSharedViewModelRefreshing.getValue() : null);
                } else {
                    viewDataBindingSafeUnboxViewModelSharedViewModelRefreshingGetValue = false;
                }
            } else {
                startRoundTextRes = 0;
                viewDataBindingSafeUnboxViewModelSharedViewModelRefreshingGetValue = false;
                viewDataBindingSafeUnboxViewModelSharedViewModelLoadingGetValue = false;
                viewModelSharedViewModelLoadingGetValueInverse = false;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                MutableLiveData viewModelChecklistData;
                if (viewModel != null) {
                    viewModelChecklistData = viewModel.getChecklistData();
                } else {
                    viewModelChecklistData = null;
                }
                updateLiveDataRegistration(12, viewModelChecklistData);
                if (viewModelChecklistData != null) {
                    // Cast to HasStringResId, the type selectValue takes and the control reports
                    // back through segmentedControlChangeListener.
                    viewModelChecklistDataGetValue = (HasStringResId) viewModelChecklistData.getValue();
                } else {
                    viewModelChecklistDataGetValue = null;
                }
            } else {
                viewModelChecklistDataGetValue = null;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                LiveData viewModelCompletionData;
                if (viewModel != null) {
                    viewModelCompletionData = viewModel.getCompletionData();
                } else {
                    viewModelCompletionData = null;
                }
                updateLiveDataRegistration(14, viewModelCompletionData);
                if (viewModelCompletionData != null) {
                    viewModelCompletionDataGetValue = (RoundPreparationSummaryUiModel) viewModelCompletionData.getValue();
                } else {
                    viewModelCompletionDataGetValue = null;
                }
            } else {
                viewModelCompletionDataGetValue = null;
            }
            if ((dirtyFlags & 0x68000L) != 0L) {
                LiveData viewModelErrorData;
                if (viewModel != null) {
                    viewModelErrorData = viewModel.getErrorData();
                } else {
                    viewModelErrorData = null;
                }
                updateLiveDataRegistration(15, viewModelErrorData);
                viewDataBindingSafeUnboxViewModelErrorDataGetValue = ViewDataBinding.safeUnbox(viewModelErrorData != null ? (Boolean) viewModelErrorData.getValue() : null);
            } else {
                viewDataBindingSafeUnboxViewModelErrorDataGetValue = false;
            }
        } else {
            // No relevant bit is set. Every apply mask below is a subset of 0x6f4e7, so none of
            // these defaults reach a view.
            startRoundTextRes = 0;
            viewDataBindingSafeUnboxViewModelErrorDataGetValue = false;
            viewModelCompletionDataGetValue = null;
            viewModelScannerStateDataGetValueInverse = false;
            startRoundButtonVisible = false;
            viewModelChecklistDataGetValue = null;
            viewModelWarningDataGetValue = null;
            viewModelSummaryDataGetValue = null;
            viewDataBindingSafeUnboxViewModelScannerStateDataGetValue = false;
            viewModelRefuseDataGetValue = null;
            viewModelStepsDataGetValue = null;
            viewDataBindingSafeUnboxViewModelSharedViewModelRefreshingGetValue = false;
            viewDataBindingSafeUnboxViewModelSharedViewModelLoadingGetValue = false;
            viewModelSharedViewModelLoadingGetValueInverse = false;
        }
        // The same colour string, possibly null, goes to the app bar background, the list edge
        // effect, the swipe-refresh colours, the overlay indicator and the segmented control.
        if ((dirtyFlags & 0x60080L) != 0L) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelStepsDataGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, viewModelStepsDataGetValue);
            PrimaryColorAdaptersKt.applySwipeRefreshColors(this.mboundView11, viewModelStepsDataGetValue);
            this.loadingOverlay.setIndicatorColor(viewModelStepsDataGetValue);
            PrimaryColorAdaptersKt.applySegmentedControlColor(this.segmentedControl, viewModelStepsDataGetValue);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            // The frame layout and the summary item receive the inverse of the value given to
            // mboundView11.
            ViewAdaptersKt.setVisible(this.frameLayout, viewModelScannerStateDataGetValueInverse);
            ViewAdaptersKt.setVisible(this.mboundView11, viewDataBindingSafeUnboxViewModelScannerStateDataGetValue);
            ViewAdaptersKt.setVisible(this.roundPrepSummaryItem.getRoot(), viewModelScannerStateDataGetValueInverse);
        }
        // Runs on bit 18 only, so listeners and insets are attached once per invalidateAll and not
        // on setVariable.
        if ((dirtyFlags & 0x40000L) != 0L) {
            this.mboundView11.setOnRefreshListener(mCallback5);
            // This is the only place segmentedControlChangeListener is handed out, together with
            // the control it reads its value from.
            this.segmentedControl.setValueChangedListener(new BindingValueChangedListener(this.segmentedControl, segmentedControlChangeListener));
            InsetterBindingAdapters.a(this.speedDialView, false, false, false, false, false, true, true);
            // Start button clicks pass through the network-debounced click helper to mCallback6,
            // which was created with id 2.
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.startRoundButton, mCallback6);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            this.mboundView11.setRefreshing(viewDataBindingSafeUnboxViewModelSharedViewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), viewDataBindingSafeUnboxViewModelSharedViewModelLoadingGetValue);
            this.startRoundButton.setEnabled(viewModelSharedViewModelLoadingGetValueInverse);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            this.roundPrepSummaryItem.bindModel(viewModelCompletionDataGetValue);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            // The options are replaced before selectValue below runs. When both bits are dirty,
            // the selection is therefore applied against the new options.
            this.segmentedControl.setPossibleValues(viewModelSummaryDataGetValue);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            SegmentedControlKt.selectValue(this.segmentedControl, viewModelChecklistDataGetValue);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            TextViewAdaptersKt.setTextRes(this.startRoundButton, startRoundTextRes);
        }
        if ((dirtyFlags & 0x60000L) != 0L) {
            ViewAdaptersKt.setVisible(this.startRoundButton, startRoundButtonVisible);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            // The included helper receives three separate inputs: warningData as its own visible
            // variable, errorData for its root view's visibility, and refuseData as its text
            // resource.
            this.scannerHelper.setVisible(viewModelWarningDataGetValue);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            ViewAdaptersKt.setVisible(this.scannerHelper.getRoot(), viewDataBindingSafeUnboxViewModelErrorDataGetValue);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            this.scannerHelper.setTextRes(viewModelRefuseDataGetValue);
        }
        // Included bindings run last, after this pass has pushed values into them, so each one
        // executes its pending work within this same pass.
        executeBindingsOn(roundPrepSummaryItem);
        executeBindingsOn(roundScanningItem);
        executeBindingsOn(scannedGroupCard);
        executeBindingsOn(scannerHelper);
        executeBindingsOn(bottomInsetHandler);
        executeBindingsOn(loadingOverlay);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int callbackArg_1) {
        RoundPreparationSummaryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // The analytics event is sent before finishPreparation, so it is recorded even if it
            // throws.
            AnalyticsService.trackEvent(viewModel.getAnalyticsService(), "RoundPreparationSummaryViewModel", "round_preparation_start_round_button_action");
            viewModel.getSharedViewModel().finishPreparation();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh() {
        RoundPreparationSummaryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            AnalyticsService.trackEvent(viewModel.getAnalyticsService(), "RoundPreparationSummaryViewModel", "round_preparation_refresh_action");
            viewModel.getSharedViewModel().refresh();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getWarningData()
        flag 1 (0x2L): viewModel.getSharedViewModel().startRoundTextRes
        flag 2 (0x4L): viewModel.getRefuseData()
        flag 3 (0x8L): scannedGroupCard
        flag 4 (0x10L): bottomInsetHandler
        flag 5 (0x20L): viewModel.getSummaryData()
        flag 6 (0x40L): viewModel.getScannerStateData()
        flag 7 (0x80L): viewModel.getStepsData()
        flag 8 (0x100L): scannerHelper
        flag 9 (0x200L): roundPrepSummaryItem
        flag 10 (0x400L): viewModel.getSharedViewModel().loading
        flag 11 (0x800L): loadingOverlay
        flag 12 (0x1000L): viewModel.getChecklistData()
        flag 13 (0x2000L): viewModel.getSharedViewModel().refreshing
        flag 14 (0x4000L): viewModel.getCompletionData()
        flag 15 (0x8000L): viewModel.getErrorData()
        flag 16 (0x10000L): roundScanningItem
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): invalidateAll
    */
}
