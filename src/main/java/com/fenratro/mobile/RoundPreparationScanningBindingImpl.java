/*
 * Binds the round-preparation scanning screen's views to a RoundPreparationScanningViewModel and
 * its shared view model, and sends clicks and pull-to-refresh back to them. Each observed LiveData
 * or included binding owns one bit of mDirtyFlags. Its change handler sets that bit under the
 * object lock. executeBindings takes a snapshot of the mask, clears it, re-reads only the sources
 * whose bits are set, applies them to the views, and then runs the five included bindings. Setting
 * the view model marks bit 18 and invalidateAll marks bit 19, and almost every read guard includes
 * both bits, so either one causes a full re-read. The title flag is the exception: it is read only
 * when the scanner reports C71.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialView;
import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.model.RoundStep;
import com.fenratro.mobile.analytics.services.AnalyticsService;
import com.fenratro.mobile.crashreporting.services.CrashReportService;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel;
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel;
import com.fenratro.mobile.feature.scanner.EScannerType;
import com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.generated.callback.OnRefreshListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.RoundStepExtKt;
import com.fenratro.mobile.shared.ui.HasStringResId;
import com.fenratro.mobile.shared.ui.SegmentedControl;
import com.fenratro.mobile.shared.ui.SegmentedControlKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

/**
 * Implements the click and refresh callback interfaces itself, so each of the four listener fields
 * it creates reports back into this instance with a source id.
 */
public class RoundPreparationScanningBindingImpl extends RoundPreparationScanningBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    /**
     * Describes which of the 25 binding slots hold included layouts. Being static, it is built
     * once in the block below and shared by every instance.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes the loading overlay at slot 17. Slot 1 includes the scanner
        // preparation view at 13, slot 6 the summary item at 14, and slot 7 both the scanning item
        // and the scanned group card at 15 and 16. These slot numbers must match the array indexes
        // cast in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"view_loading_overlay"},
            new int[] {17},
            new int[] {R.layout.view_loading_overlay});
        sIncludes.setIncludes(1, 
            new String[] {"view_scanner_preparation"},
            new int[] {13},
            new int[] {R.layout.view_scanner_preparation});
        sIncludes.setIncludes(6, 
            new String[] {"item_round_prep_summary"},
            new int[] {14},
            new int[] {R.layout.item_round_prep_summary});
        sIncludes.setIncludes(7, 
            new String[] {"view_round_scanning_item", "view_scanned_group"},
            new int[] {15, 16},
            new int[] {R.layout.view_round_scanning_item, R.layout.view_scanned_group});
        // Views that have an id but no binding expression still get slots 18 through 24, so
        // mapBindings can return them. Of these, only slot 24, the speed dial, is passed on in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollViewRoundPreparation, 18);
        sViewsWithIds.put(R.id.top_guideline, 19);
        sViewsWithIds.put(R.id.round_prep_scanning_guide_start, 20);
        sViewsWithIds.put(R.id.round_prep_scanning_guide_end, 21);
        sViewsWithIds.put(R.id.tabs_section, 22);
        sViewsWithIds.put(R.id.buttons, 23);
        sViewsWithIds.put(R.id.speedDialRoundPreparationScanning, 24);
    }
    // views
    public final SwipeRefreshLayout mboundView8;
    // inverse binding of the segmented control's selected value
    public final InverseBindingListener controlValueListener;
    // listeners
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback3;
    public final OnRefreshListener mCallback5;

    public RoundPreparationScanningBindingImpl(View view, DataBindingComponent component) {
        // mapBindings walks the inflated view tree once and fills a 25-entry array indexed by the
        // slot numbers declared above. The private constructor then casts those entries into typed
        // fields.
        this(component, view, ViewDataBinding.mapBindings(component, view, 25, sIncludes, sViewsWithIds));
    }
    private RoundPreparationScanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index here is a slot number from the static tables. Moving a view or include
        // to another slot without changing the matching index here makes the cast throw
        // ClassCastException or hands the wrong view to the base class.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ExtendedFloatingActionButton) bindings[11]
            , (RecyclerView) bindings[9]
            , (FrameLayout) bindings[7]
            , (ScannedGroupCardBinding) bindings[16]
            , (RoundScanningItemBinding) bindings[15]
            , (LinearLayout) bindings[10]
            , (LoadingOverlayBinding) bindings[17]
            , (RoundPrepSummaryItemBinding) bindings[14]
            , (FrameLayout) bindings[6]
            , (ScannerPreparationBinding) bindings[13]
            , (SegmentedControl) bindings[5]
            , (SpeedDialView) bindings[24]
            , (ExtendedFloatingActionButton) bindings[12]
            );
        // Two-way half of the segmented control. When the user picks a segment, the control's
        // current value is written into the view model's unitType. If the view model or unitType
        // is null, the pick is not stored anywhere.
        this.controlValueListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Inverse of viewModel.selectedValue.getValue()
                //         is viewModel.selectedValue.setValue(segmentedControl.getValue())
                SegmentedControl control = segmentedControl;
                HasStringResId callbackArg_0 = control.getValue();
                RoundPreparationScanningViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData viewModelSelectedValue = viewModel.unitType;
                    if (viewModelSelectedValue != null) {
                        viewModelSelectedValue.setValue(callbackArg_0);
                    }
                }
            }
        };
        // Each view's binding tag was only needed by mapBindings to find it, so it is cleared once
        // the view is held in a field.
        this.scanIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.scanBatchButton.setTag(null);
        this.scannedItemsList.setTag(null);
        this.scanningItemContainer.setTag(null);
        // setContainedBinding marks each included binding as contained by this one, so a rebind it
        // requests is carried out as part of this binding's pass.
        setContainedBinding(this.scannedGroupCard);
        setContainedBinding(this.scanningItem);
        this.buttonsContainer.setTag(null);
        setContainedBinding(this.loadingOverlay);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // The pull-to-refresh layout has no field in the base class, so it is kept here.
        // executeBindings uses it for loading visibility, refresh state, colors and the refresh
        // listener.
        this.mboundView8 = (SwipeRefreshLayout) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.summaryItem);
        this.summaryContainer.setTag(null);
        setContainedBinding(this.scannerPreparation);
        this.segmentedControl.setTag(null);
        this.startRoundButton.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 3);
        // Source ids do not follow the field names. mCallback2 sends 3 (batch scan button),
        // mCallback3 sends 1 (scan icon) and mCallback4 sends 4 (start round button). mCallback5
        // sends 2 but is a refresh listener, handled by _internalCallbackOnRefresh. All four are
        // attached to their views only in the initial-binding pass.
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 1);
        mCallback5 = new OnRefreshListener(this, 2);
        // Sets the initial-binding bit, so the first pass wires the listeners and reads every
        // source it can reach.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Overwrites the mask rather than OR-ing into it. Bit 19 alone is enough, because every
        // mask tested in executeBindings except the title-flag check includes it, and so does the
        // listener wiring block.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Included bindings are invalidated too, so their next pass redraws everything.
        // requestRebind then schedules the pass instead of running it immediately.
        scannerPreparation.invalidateAll();
        summaryItem.invalidateAll();
        scanningItem.invalidateAll();
        scannedGroupCard.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding's mask is non-zero or any included binding still has
            // work. The mask is read under the same lock the change handlers write it with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scannerPreparation.hasPendingBindings()) {
            return true;
        }
        if (summaryItem.hasPendingBindings()) {
            return true;
        }
        if (scanningItem.hasPendingBindings()) {
            return true;
        }
        if (scannedGroupCard.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only variable id 42 is handled, and its value is cast to the view model. Any other id
        // returns false, telling the caller the variable does not belong to this layout. A null
        // view model is accepted: every source is then read as null and safely unboxed to false or
        // 0.
        if (42 == variableId) {
            this.mViewModel = (RoundPreparationScanningViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            // notifyPropertyChanged tells observers of this binding that the view model changed,
            // and requestRebind schedules the pass that will read it through bit 18.
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe their LiveData with the same
        // lifecycle. Without an owner, LiveData changes would not reach them.
        super.setLifecycleOwner(lifecycleOwner);
        scannerPreparation.setLifecycleOwner(lifecycleOwner);
        summaryItem.setLifecycleOwner(lifecycleOwner);
        scanningItem.setLifecycleOwner(lifecycleOwner);
        scannedGroupCard.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registration slot localFieldId to the handler that sets that slot's
        // bit. Slots 1, 6, 7, 13 and 17 are included bindings; the rest are LiveData sources
        // registered in executeBindings. An unknown slot returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelButtonTextRes((LiveData) object, fieldId);
            case 1 :
                return onChangeScannedGroupCard((ScannedGroupCardBinding) object, fieldId);
            case 2 :
                return onChangeViewModelScanIconTint((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPossibleValues((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelPrimaryColor((LiveData) object, fieldId);
            case 6 :
                return onChangeSummaryItem((RoundPrepSummaryItemBinding) object, fieldId);
            case 7 :
                return onChangeScannerPreparation((ScannerPreparationBinding) object, fieldId);
            case 8 :
                return onChangeSharedViewModelIsBusy((LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelCanScanBatch((LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelIsTitleVisible((LiveData) object, fieldId);
            case 11 :
                return onChangeViewModelSelectedValue((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeSharedViewModelIsRefreshing((LiveData) object, fieldId);
            case 13 :
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 14 :
                return onChangeViewModelSummaryUiModel((LiveData) object, fieldId);
            case 15 :
                return onChangeViewModelShowScanBatchButton((LiveData) object, fieldId);
            case 16 :
                return onChangeScannerStatus((LiveData) object, fieldId);
            case 17 :
                return onChangeScanningItem((RoundScanningItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelButtonTextRes(LiveData SharedViewModelButtonTextRes, int fieldId) {
        // Every handler below follows the same rule. Only a whole-object change (BR._all, which is
        // what a LiveData observer reports) sets the bit and returns true to request a rebind. A
        // change naming a single property returns false and leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 appears in no mask in executeBindings. A scanned group card change therefore only
     * triggers a pass whose effect is the executeBindingsOn call at its end; the same holds for
     * bits 6, 7, 13 and 17.
     */
    private boolean onChangeScannedGroupCard(ScannedGroupCardBinding ScannedGroupCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanIconTint(MutableLiveData ViewModelScanIconTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPossibleValues(LiveData ViewModelPossibleValues, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to isLoading updates three views together in executeBindings: the scanning item
     * container, the summary container and the pull-to-refresh layout.
     */
    private boolean onChangeViewModelIsLoading(LiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColor(LiveData ViewModelPrimaryColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryItem(RoundPrepSummaryItemBinding SummaryItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScannerPreparation(ScannerPreparationBinding ScannerPreparation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * isBusy's bit controls both the loading overlay's visibility and whether the start round
     * button is enabled.
     */
    private boolean onChangeSharedViewModelIsBusy(LiveData SharedViewModelIsBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanScanBatch(LiveData ViewModelCanScanBatch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 is part of the scanner-status mask, so a change of isTitleVisible re-reads the
     * scanner type first. The flag itself is read again only if the scanner is still a C71.
     */
    private boolean onChangeViewModelIsTitleVisible(LiveData ViewModelIsTitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 belongs to unitType, which the inverse listener also writes. A user's selection
     * therefore comes back through here and is selected on the control again in the next pass.
     */
    private boolean onChangeViewModelSelectedValue(MutableLiveData ViewModelSelectedValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelIsRefreshing(LiveData SharedViewModelIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding LoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryUiModel(LiveData ViewModelSummaryUiModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowScanBatchButton(LiveData ViewModelShowScanBatchButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new scanner status re-runs the C71 test in executeBindings, which drives both the subtitle
     * and the title.
     */
    private boolean onChangeScannerStatus(LiveData ScannerStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with the other included bindings, a scanning item change only leads to a pass in which
     * the scanning item runs its own pending bindings.
     */
    private boolean onChangeScanningItem(RoundScanningItemBinding ScanningItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock. A change arriving during this pass
            // sets a fresh bit and requests another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values in this pass come from this one reference. A view model set while the pass is
        // running is picked up on the following pass, through bit 18.
        RoundPreparationScanningViewModel viewModel = mViewModel;
        boolean scannerTypeIsC71;
        RoundPreparationSummaryUiModel viewModelSummaryUiModelGetValue;
        boolean viewModelCanScanBatchUnbox;
        boolean sharedViewModelIsRefreshingUnbox;
        String viewModelPrimaryColorGetValue;
        boolean viewModelIsNotLoading;
        boolean viewModelIsLoadingUnbox;
        int viewModelScanIconTintUnbox;
        boolean sharedViewModelIsBusyUnbox;
        boolean scannerTypeIsNotC71;
        boolean sharedViewModelIsNotBusy;
        int scanBatchButtonVisibility;
        int sharedViewModelButtonTextResUnbox;
        HasStringResId selectedValueGetValue;
        List viewModelPossibleValuesGetValue;

        // 0xddf3d is the union of every bit that leads to reading a view model source: bits 0,
        // 2–5, 8–12, 14–16, 18 and 19. When only included-binding bits (1, 6, 7, 13, 17) are set,
        // every local takes a neutral default and the pass just runs the included bindings.
        if ((dirtyFlags & 0xddf3dL) != 0) {
            // Each guard is the source's own bit plus bits 18 and 19 (0xc0000). For example,
            // 0xc0004 re-reads scanIconTint when bit 2, 18 or 19 is set, and does nothing for any
            // other bit.
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData viewModelScanIconTint = null;
                if (viewModel != null) {
                    // read viewModel.scanIconTint
                    viewModelScanIconTint = viewModel.scanIconTint;
                }
                // Registering on every read moves the observer to whichever LiveData the current
                // view model holds, and passing null drops the old observation. safeUnbox turns a
                // missing tint into 0, which the image tint adapter then receives.
                updateLiveDataRegistration(2, viewModelScanIconTint);
                // read ViewDataBinding.safeUnbox(viewModel.scanIconTint.getValue())
                viewModelScanIconTintUnbox = ViewDataBinding.safeUnbox(viewModelScanIconTint != null ? (Integer) viewModelScanIconTint.getValue() : null);
            } else {
                // The defaults in these else branches never reach a view. Each matching update
                // below is guarded by the same mask as the read it depends on.
                viewModelScanIconTintUnbox = 0;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData viewModelPossibleValues = null;
                if (viewModel != null) {
                    // read viewModel.possibleValues
                    viewModelPossibleValues = viewModel.possibleValues;
                }
                updateLiveDataRegistration(3, viewModelPossibleValues);
                if (viewModelPossibleValues != null) {
                    // read viewModel.possibleValues.getValue()
                    viewModelPossibleValuesGetValue = (List) viewModelPossibleValues.getValue();
                } else {
                    viewModelPossibleValuesGetValue = null;
                }
            } else {
                viewModelPossibleValuesGetValue = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                LiveData viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                // isLoading is kept both as a value and as its negation. The two content
                // containers use the negation and the refresh layout uses the value. A null value
                // unboxes to false, which shows the containers and hides the refresh layout.
                updateLiveDataRegistration(4, viewModelIsLoading);
                // read ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingUnbox = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                // read (!ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()))
                viewModelIsNotLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsLoadingUnbox));
            } else {
                viewModelIsLoadingUnbox = false;
                viewModelIsNotLoading = false;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData viewModelPrimaryColor = null;
                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                // getPrimaryColor() supplies one color string that four views use below. A null
                // value is passed unchanged to each adapter.
                updateLiveDataRegistration(5, viewModelPrimaryColor);
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.getValue()
                    viewModelPrimaryColorGetValue = (String) viewModelPrimaryColor.getValue();
                } else {
                    viewModelPrimaryColorGetValue = null;
                }
            } else {
                viewModelPrimaryColorGetValue = null;
            }
            // 0xc1101 combines the bits of the three shared view model sources (0, 8, 12) with
            // bits 18 and 19. sharedViewModel is fetched once, and each of its sources is then
            // re-read only if its own narrower guard matches.
            if ((dirtyFlags & 0xc1101L) != 0) {
                RoundPreparationSharedViewModel sharedViewModel = null;
                if (viewModel != null) {
                    // read viewModel.sharedViewModel
                    sharedViewModel = viewModel.sharedViewModel;
                }
                if ((dirtyFlags & 0xc0001L) != 0) {
                    LiveData sharedViewModelButtonTextRes = null;
                    if (sharedViewModel != null) {
                        // read viewModel.sharedViewModel.buttonTextRes
                        sharedViewModelButtonTextRes = sharedViewModel.startRoundTextRes;
                    }
                    // The start button's text comes from startRoundTextRes. A missing value
                    // unboxes to resource id 0.
                    updateLiveDataRegistration(0, sharedViewModelButtonTextRes);
                    // read ViewDataBinding.safeUnbox(viewModel.sharedViewModel.buttonTextRes.getValue())
                    sharedViewModelButtonTextResUnbox = ViewDataBinding.safeUnbox(sharedViewModelButtonTextRes != null ? (Integer) sharedViewModelButtonTextRes.getValue() : null);
                } else {
                    sharedViewModelButtonTextResUnbox = 0;
                }
                if ((dirtyFlags & 0xc0100L) != 0) {
                    LiveData sharedViewModelIsBusy = null;
                    if (sharedViewModel != null) {
                        // read viewModel.sharedViewModel.isBusy
                        sharedViewModelIsBusy = sharedViewModel.isBusy;
                    }
                    // isBusy feeds two views. The loading overlay shows while busy, and the start
                    // button is enabled only while not busy. A null value counts as not busy.
                    updateLiveDataRegistration(8, sharedViewModelIsBusy);
                    // read ViewDataBinding.safeUnbox(viewModel.sharedViewModel.isBusy.getValue())
                    sharedViewModelIsBusyUnbox = ViewDataBinding.safeUnbox(sharedViewModelIsBusy != null ? (Boolean) sharedViewModelIsBusy.getValue() : null);
                    // read (!ViewDataBinding.safeUnbox(viewModel.sharedViewModel.isBusy.getValue()))
                    sharedViewModelIsNotBusy = ViewDataBinding.safeUnbox(Boolean.valueOf(!sharedViewModelIsBusyUnbox));
                } else {
                    sharedViewModelIsBusyUnbox = false;
                    sharedViewModelIsNotBusy = false;
                }
                if ((dirtyFlags & 0xc1000L) != 0) {
                    LiveData sharedViewModelIsRefreshing = null;
                    if (sharedViewModel != null) {
                        // read viewModel.sharedViewModel.isRefreshing
                        sharedViewModelIsRefreshing = sharedViewModel.isRefreshing;
                    }
                    // isRefreshing sets the spinner of the pull-to-refresh layout. A null value
                    // turns the spinner off.
                    updateLiveDataRegistration(12, sharedViewModelIsRefreshing);
                    // read ViewDataBinding.safeUnbox(viewModel.sharedViewModel.isRefreshing.getValue())
                    sharedViewModelIsRefreshingUnbox = ViewDataBinding.safeUnbox(sharedViewModelIsRefreshing != null ? (Boolean) sharedViewModelIsRefreshing.getValue() : null);
                } else {
                    sharedViewModelIsRefreshingUnbox = false;
                }
            } else {
                sharedViewModelIsBusyUnbox = false;
                sharedViewModelIsRefreshingUnbox = false;
                sharedViewModelButtonTextResUnbox = 0;
                sharedViewModelIsNotBusy = false;
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData viewModelCanScanBatch = null;
                if (viewModel != null) {
                    // read viewModel.canScanBatch
                    viewModelCanScanBatch = viewModel.canScanBatch;
                }
                // canScanBatch only enables or disables the batch scan button. The button's
                // visibility comes separately from showScanBatchButton.
                updateLiveDataRegistration(9, viewModelCanScanBatch);
                // read ViewDataBinding.safeUnbox(viewModel.canScanBatch.getValue())
                viewModelCanScanBatchUnbox = ViewDataBinding.safeUnbox(viewModelCanScanBatch != null ? (Boolean) viewModelCanScanBatch.getValue() : null);
            } else {
                viewModelCanScanBatchUnbox = false;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                LiveData viewModelSelectedValue = null;
                if (viewModel != null) {
                    // read viewModel.selectedValue
                    viewModelSelectedValue = viewModel.unitType;
                }
                // The segmented control's selection is read from unitType, the same LiveData that
                // controlValueListener writes.
                updateLiveDataRegistration(11, viewModelSelectedValue);
                if (viewModelSelectedValue != null) {
                    // read viewModel.selectedValue.getValue()
                    selectedValueGetValue = (HasStringResId) viewModelSelectedValue.getValue();
                } else {
                    selectedValueGetValue = null;
                }
            } else {
                selectedValueGetValue = null;
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                LiveData viewModelSummaryUiModel = null;
                if (viewModel != null) {
                    // read viewModel.summaryUiModel
                    viewModelSummaryUiModel = viewModel.summaryUiModel;
                }
                // The summary model, including null, is handed whole to the summary item's
                // bindModel below.
                updateLiveDataRegistration(14, viewModelSummaryUiModel);
                if (viewModelSummaryUiModel != null) {
                    // read viewModel.summaryUiModel.getValue()
                    viewModelSummaryUiModelGetValue = (RoundPreparationSummaryUiModel) viewModelSummaryUiModel.getValue();
                } else {
                    viewModelSummaryUiModelGetValue = null;
                }
            } else {
                viewModelSummaryUiModelGetValue = null;
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                LiveData viewModelShowScanBatchButton = null;
                if (viewModel != null) {
                    // read viewModel.showScanBatchButton
                    viewModelShowScanBatchButton = viewModel.showScanBatchButton;
                }
                // A null value unboxes to false and gives View.GONE, so the hidden button takes no
                // layout space. True gives View.VISIBLE.
                updateLiveDataRegistration(15, viewModelShowScanBatchButton);
                // read ViewDataBinding.safeUnbox(viewModel.showScanBatchButton.getValue())
                boolean viewModelShowScanBatchButtonUnbox = ViewDataBinding.safeUnbox(viewModelShowScanBatchButton != null ? (Boolean) viewModelShowScanBatchButton.getValue() : null);
                if ((dirtyFlags & 0xc8000L) != 0) {
                    if (viewModelShowScanBatchButtonUnbox) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // read viewModel.showScanBatchButton ? View.VISIBLE : View.GONE
                scanBatchButtonVisibility = viewModelShowScanBatchButtonUnbox ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but this default never reaches the button because its
                // visibility update uses the same mask.
                scanBatchButtonVisibility = 0;
            }
            // 0xd0400 adds bit 10 to the scanner-status bits, because the title's visibility
            // depends on both the scanner type and isTitleVisible.
            if ((dirtyFlags & 0xd0400L) != 0) {
                LiveData scannerStatus = null;
                if (viewModel != null) {
                    // read viewModel.scannerViewModel.observeScannerStatus()
                    scannerStatus = viewModel.getScannerViewModel().observeScannerStatus();
                }
                updateLiveDataRegistration(16, scannerStatus);
                EScannerType scannerType = null;
                if (scannerStatus != null) {
                    // read viewModel.scannerViewModel.observeScannerStatus().getValue()
                    scannerType = (EScannerType) scannerStatus.getValue();
                }
                // The negated test is only needed for the subtitle, whose update mask 0xd0000
                // leaves out bit 10. A null scanner type counts as not C71, so the subtitle is
                // shown in that case.
                if ((dirtyFlags & 0xd0000L) != 0) {
                    scannerTypeIsNotC71 = scannerType != EScannerType.C71;
                } else {
                    scannerTypeIsNotC71 = false;
                }
                scannerTypeIsC71 = scannerType == EScannerType.C71;
                // Bit 21 is set for a C71 and bit 20 otherwise, and bit 21 is what allows the
                // title flag to be read below. For example, with a C71 and bit 10 set the pass
                // reads isTitleVisible; with any other type, or null, it skips that read and the
                // title stays hidden.
                if ((dirtyFlags & 0xd0400L) != 0) {
                    if (scannerTypeIsC71) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                scannerTypeIsC71 = false;
                scannerTypeIsNotC71 = false;
            }
        } else {
            // Nothing that reads a source changed. Every local gets a neutral default that no
            // guarded update below uses.
            sharedViewModelIsNotBusy = false;
            scanBatchButtonVisibility = 0;
            scannerTypeIsNotC71 = false;
            sharedViewModelIsBusyUnbox = false;
            viewModelScanIconTintUnbox = 0;
            viewModelPossibleValuesGetValue = null;
            viewModelIsLoadingUnbox = false;
            viewModelIsNotLoading = false;
            viewModelPrimaryColorGetValue = null;
            sharedViewModelIsRefreshingUnbox = false;
            viewModelCanScanBatchUnbox = false;
            sharedViewModelButtonTextResUnbox = 0;
            selectedValueGetValue = null;
            viewModelSummaryUiModelGetValue = null;
            scannerTypeIsC71 = false;
        }
        // the title flag is only read when the scanner is a C71
        boolean viewModelIsTitleVisibleUnbox;
        // Registration 10 is refreshed only on this path. While the scanner is not a C71, any
        // isTitleVisible observation from an earlier pass is neither replaced nor dropped.
        if ((dirtyFlags & 0x200000L) != 0) {
            LiveData viewModelIsTitleVisible = null;
            if (viewModel != null) {
                // read viewModel.isTitleVisible
                viewModelIsTitleVisible = viewModel.isTitleVisible;
            }
            updateLiveDataRegistration(10, viewModelIsTitleVisible);
            // read ViewDataBinding.safeUnbox(viewModel.isTitleVisible.getValue())
            viewModelIsTitleVisibleUnbox = ViewDataBinding.safeUnbox(viewModelIsTitleVisible != null ? (Boolean) viewModelIsTitleVisible.getValue() : null);
        } else {
            viewModelIsTitleVisibleUnbox = false;
        }
        // The title is updated whenever scanner status, isTitleVisible, the view model or the
        // initial-binding bit changed. It is shown only for a C71 with isTitleVisible true, so a
        // true flag on any other scanner still hides it.
        boolean titleTextDirty = (dirtyFlags & 0xd0400L) != 0;
        // read scannerType is C71 ? viewModel.isTitleVisible : false
        boolean titleTextVisible = titleTextDirty ? (scannerTypeIsC71 ? viewModelIsTitleVisibleUnbox : false) : false;

        // Listeners and the InsetterBindingAdapters call run on the initial-binding bit only.
        // Setting a new view model does not rewire them; the callbacks read mViewModel at the
        // moment they fire instead.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.scanIcon.setOnClickListener(mCallback3);
            this.scanBatchButton.setOnClickListener(mCallback2);
            InsetterBindingAdapters.a(this.buttonsContainer, false, true, false, false, false, false, false);
            this.mboundView8.setOnRefreshListener(mCallback5);
            this.segmentedControl.setValueChangedListener(controlValueListener);
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.startRoundButton, mCallback4);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            // Receives 0 when scanIconTint has no value.
            ImageViewAdaptersKt.setImageTint(this.scanIcon, viewModelScanIconTintUnbox);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            ViewAdaptersKt.setVisible(this.subtitleText, scannerTypeIsNotC71);
        }
        if (titleTextDirty) {
            ViewAdaptersKt.setVisible(this.titleText, titleTextVisible);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // Enabling and visibility are set independently, so the button can be visible but
            // disabled.
            this.scanBatchButton.setEnabled(viewModelCanScanBatchUnbox);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.scanBatchButton.setVisibility(scanBatchButtonVisibility);
        }
        // One primary color string is applied to the list's edge effect, the loading overlay
        // indicator, the refresh spinner and the segmented control, so all four change together.
        if ((dirtyFlags & 0xc0020L) != 0) {
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.scannedItemsList, viewModelPrimaryColorGetValue);
            this.loadingOverlay.setIndicatorColor(viewModelPrimaryColorGetValue);
            PrimaryColorAdaptersKt.applySwipeRefreshColors(this.mboundView8, viewModelPrimaryColorGetValue);
            PrimaryColorAdaptersKt.applySegmentedControlColor(this.segmentedControl, viewModelPrimaryColorGetValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            ViewAdaptersKt.setVisible(this.scanningItemContainer, viewModelIsNotLoading);
            ViewAdaptersKt.setVisible(this.mboundView8, viewModelIsLoadingUnbox);
            ViewAdaptersKt.setVisible(this.summaryContainer, viewModelIsNotLoading);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), sharedViewModelIsBusyUnbox);
            this.startRoundButton.setEnabled(sharedViewModelIsNotBusy);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // The spinner follows the shared view model rather than the layout's own pull gesture
            // state.
            this.mboundView8.setRefreshing(sharedViewModelIsRefreshingUnbox);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            // The summary item gets the new model here, and its own pending work runs in
            // executeBindingsOn at the end of this method.
            this.summaryItem.bindModel(viewModelSummaryUiModelGetValue);
        }
        // The scanner preparation layout receives the same view model on the initial pass and
        // whenever the view model is replaced.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.scannerPreparation.setViewModel(viewModel);
        }
        // The possible values are set before the selection. When both change in one pass, the
        // selection is therefore applied after the list it belongs to.
        if ((dirtyFlags & 0xc0008L) != 0) {
            this.segmentedControl.setPossibleValues(viewModelPossibleValuesGetValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            SegmentedControlKt.selectValue(this.segmentedControl, selectedValueGetValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            // setTextRes receives 0 when startRoundTextRes has no value.
            TextViewAdaptersKt.setTextRes(this.startRoundButton, sharedViewModelButtonTextResUnbox);
        }
        // Included bindings run last, after this pass has handed them the view model, the summary
        // model and the overlay color, so they apply those values in this same pass.
        ViewDataBinding.executeBindingsOn(scannerPreparation);
        ViewDataBinding.executeBindingsOn(summaryItem);
        ViewDataBinding.executeBindingsOn(scanningItem);
        ViewDataBinding.executeBindingsOn(scannedGroupCard);
        ViewDataBinding.executeBindingsOn(loadingOverlay);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Dispatches on the source id given to each OnClickListener in the constructor. Id 2
        // belongs to the refresh listener and never arrives here. Every case does nothing when no
        // view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel.event.setValue(NavigateBack)
                RoundPreparationScanningViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Wrapping the event in Consumable lets the observer act on it once, even if
                    // the same LiveData value is delivered again.
                    viewModel.events.setValue(new Consumable<>(RoundPreparationScanningViewModel.Event.NavigateBack.INSTANCE));
                }
                break;
            }
            case 3: {
                // scan of the current batch
                RoundPreparationScanningViewModel viewModel = mViewModel;
                // Batch scan does nothing when getBatchScanItems returns null. Otherwise it
                // collects the parcel's items whose status is not PREPARED, treating a null parcel
                // or a null item list as empty.
                if (viewModel != null) {
                    MutableLiveData event = viewModel.events;
                    RoundPreparationScanningViewModel.BatchScanItems batchScanItems = viewModel.getBatchScanItems();
                    if (batchScanItems != null) {
                        RoundStep roundStep = batchScanItems.getRoundStep();
                        CrashReportService crashReportService = viewModel.getCrashReportService();
                        Parcel parcel = roundStep.getParcel();
                        String batchId = null;
                        // When the round step has no parcel, the log line prints null for both the
                        // task id and the parcel id.
                        crashReportService.log("scanned batch: " + (parcel != null ? parcel.getTaskId() : null) + ", parcelId: " + (parcel != null ? parcel.getId() : null));
                        Iterable items;
                        if (parcel != null) {
                            items = parcel.getItems();
                        } else {
                            items = null;
                        }
                        Iterable parcelItems = items == null ? EmptyList.INSTANCE : items;
                        // Example: items A (PREPARED) and B (pending) give unpreparedItems = [B].
                        // If the step needs a dispatcher scan and B is pending or received, a
                        // RequiresDispatcherScanBefore event is sent and the batch is not
                        // prepared.
                        ArrayList<ParcelItem> unpreparedItems = new ArrayList<>();
                        for (Object item : parcelItems) {
                            if (((ParcelItem) item).getStatus() != DeliveryStatus.PREPARED) {
                                unpreparedItems.add((ParcelItem) item);
                            }
                        }
                        // The dispatcher check only applies when at least one item is still
                        // unprepared. A single pending-or-received item is enough to stop the
                        // whole batch.
                        if (RoundStepExtKt.isDispatcherScanRequired(roundStep) && !unpreparedItems.isEmpty()) {
                            for (ParcelItem item : unpreparedItems) {
                                if (item.isPendingOrReceived()) {
                                    event.setValue(new Consumable<>(RoundPreparationScanningViewModel.Event.ItemScanned.RequiresDispatcherScanBefore.INSTANCE));
                                    return;
                                }
                            }
                        }
                        // isPreparingBatch is set before the event is posted, and only on this
                        // path, so the rejected path above leaves it unchanged. The event carries
                        // the parcel id. With a null parcel the id is null and
                        // Objects.requireNonNull throws NullPointerException.
                        viewModel.isPreparingBatch = true;
                        event.setValue(new Consumable<>(new RoundPreparationScanningViewModel.Event.ItemScanned.PrepareItemsInBatch(Objects.requireNonNull(batchId = parcel
                                != null ? parcel.getId() : batchId))));
                        return;
                    }
                }
                break;
            }
            // The analytics event is tracked before finishPreparation is called. The debounced listener
            // set in executeBindings limits how often this runs.
            case 4: {
                // start of the round
                RoundPreparationScanningViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    AnalyticsService.trackEvent(viewModel.analyticsService, "RoundPreparationScanningViewModel",
                            "round_preparation_start_round_button_action");
                    // The start action goes to the shared view model's finishPreparation. This
                    // binding only forwards it after recording the analytics event.
                    viewModel.sharedViewModel.finishPreparation();
                    return;
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh() {
        // Pull-to-refresh records an analytics event and then asks the shared view model to
        // refresh. The spinner is turned off when that view model's isRefreshing becomes false,
        // which reaches the view through bit 12.
        RoundPreparationScanningViewModel viewModel = mViewModel;
        if (viewModel != null) {
            AnalyticsService.trackEvent(viewModel.analyticsService, "RoundPreparationScanningViewModel", "round_preparation_refresh_action");
            viewModel.sharedViewModel.refresh();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sharedViewModel.buttonTextRes
        flag 1 (0x2L): scannedGroupCard
        flag 2 (0x4L): viewModel.scanIconTint
        flag 3 (0x8L): viewModel.possibleValues
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel.getPrimaryColor()
        flag 6 (0x40L): summaryItem
        flag 7 (0x80L): scannerPreparation
        flag 8 (0x100L): viewModel.sharedViewModel.isBusy
        flag 9 (0x200L): viewModel.canScanBatch
        flag 10 (0x400L): viewModel.isTitleVisible
        flag 11 (0x800L): viewModel.selectedValue
        flag 12 (0x1000L): viewModel.sharedViewModel.isRefreshing
        flag 13 (0x2000L): loadingOverlay
        flag 14 (0x4000L): viewModel.summaryUiModel
        flag 15 (0x8000L): viewModel.showScanBatchButton
        flag 16 (0x10000L): viewModel.getScannerViewModel().observeScannerStatus()
        flag 17 (0x20000L): scanningItem
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): initial binding
        flag 20 (0x100000L): scanner type is not C71
        flag 21 (0x200000L): scanner type is C71
        flag 22 (0x400000L): scan batch button hidden
        flag 23 (0x800000L): scan batch button visible
    flag mapping end*/
}
