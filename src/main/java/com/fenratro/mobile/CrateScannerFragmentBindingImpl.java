/*
 * Binds the crate scanner screen to its view model. Each LiveData the view model exposes is
 * observed under its own field id, and a change sets one bit in mDirtyFlags. executeBindings
 * snapshots and clears those bits and re-reads only the LiveData whose bits are set. It then
 * writes the values to the app bar, progress indicator, barcode chip, C71 text and three included
 * layouts, and runs the included bindings last. Whether the chip or the C71 text is visible
 * depends on the scanning state together with the scanner type. A FAB click goes through
 * mCallback2 to _internalCallbackOnClick, which logs the action and emits an add-barcode event.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenratro.core.model.Crate;
import com.fenratro.mobile.feature.crate.CrateScannerViewModel;
import com.fenratro.mobile.feature.scanner.EScannerType;
import com.fenratro.mobile.feature.scanner.ScannedBarcode;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class CrateScannerFragmentBindingImpl extends CrateScannerFragmentBinding implements OnClickListener.Listener {

    /**
     * Slot 4 of the 14 mapped views, the ConstraintLayout, contains three included layouts, which
     * land in slots 9, 10 and 11 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Views found by id rather than by tag: only the two guidelines, in slots 12 and 13.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(4, 
            new String[] {"view_scanner", "item_return_crate", "view_no_action_placeholder"},
            new int[] {9, 10, 11},
            new int[] {R.layout.view_scanner,
                R.layout.item_return_crate,
                R.layout.view_no_action_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parcel_scanner_guide_start, 12);
        sViewsWithIds.put(R.id.parcel_scanner_guide_end, 13);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4000
     * before any bind runs.
     */
    public long mDirtyFlags = -1L;
    public final NestedScrollView scroll;
    public final Chip barcodeChip;
    public final TextView c71Text;
    /**
     * Click callback with source id 1; it routes FAB clicks to _internalCallbackOnClick on this
     * binding.
     */
    public final OnClickListener mCallback2;

    public CrateScannerFragmentBindingImpl(View view, DataBindingComponent component) {
        // mapBindings walks the view tree once and fills a 14-slot array by tag, by include and by
        // id. The private constructor then picks each view out by its slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }
    private CrateScannerFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            , (AppBarLayout) bindings[1]
            , (NoActionPlaceholderBinding) bindings[11]
            , (ReturnCrateBinding) bindings[10]
            , (FloatingActionButton) bindings[8]
            , (CircularProgressIndicator) bindings[7]
            , (ScannerBinding) bindings[9]
            , (MaterialToolbar) bindings[2]
            );
        Guideline guideEnd = (Guideline) bindings[13];
        Guideline guideStart = (Guideline) bindings[12];
        // mapBindings found these views by their tags; once each view is captured, its tag is
        // cleared.
        this.appBar.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.noActionPlaceholder);
        setContainedBinding(this.returnCrate);
        this.fab.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.scroll = (NestedScrollView) bindings[3];
        this.scroll.setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        this.barcodeChip = (Chip) bindings[5];
        this.barcodeChip.setTag(null);
        this.c71Text = (TextView) bindings[6];
        this.c71Text.setTag(null);
        this.progressIndicator.setTag(null);
        setContainedBinding(this.scanner);
        this.toolbar.setTag(null);
        // Marks the root view as belonging to this binding, so the binding can be looked up from
        // the view later.
        setRootTag(view);
        mCallback2 = new OnClickListener(this, 1);
        // The first bind therefore sees only 0x4000, which is in every view-model mask, so all
        // views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: pending per-field bits are dropped, because 0x4000
                // on its own forces every branch in executeBindings.
                mDirtyFlags = 0x4000L;
        }
        // Included bindings keep their own flags, so each one is invalidated separately.
        scanner.invalidateAll();
        returnCrate.invalidateAll();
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
        // A pending included binding counts as pending here too, so anything that waits on this
        // binding also waits for the children.
        if (scanner.hasPendingBindings()) {
            return true;
        }
        if (returnCrate.hasPendingBindings()) {
            return true;
        }
        if (noActionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only variable id 42, the view model, is accepted; any other id is refused with false.
        if (42 == variableId) {
            mViewModel = (CrateScannerViewModel) variable;
            synchronized(this) {
                // 0x2000 sits beside 0x4000 in every view-model mask, so a new view model re-reads
                // and re-registers all LiveData.
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings observe their own LiveData, so the same owner is passed down to each
        // of them.
        super.setLifecycleOwner(lifecycleOwner);
        scanner.setLifecycleOwner(lifecycleOwner);
        returnCrate.setLifecycleOwner(lifecycleOwner);
        noActionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 6 and 8 to 11 are the ones passed to updateLiveDataRegistration in
        // executeBindings. Each case sets the bit 1 << localFieldId; for example, id 5 (home
        // state) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((NoActionPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmbeddedScannerIsScanning((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelStatusColor((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCanScan((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelCrateInfo((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelHomeState((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelCanShowCrate((LiveData) object, fieldId);
            case 7 :
                return onChangeScanner((ScannerBinding) object, fieldId);
            case 8 :
                return onChangeViewModelScannedCrate((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelEmbeddedScannerErrorLiveData((LiveData) object, fieldId);
            case 11 :
                return onChangeViewModelScannerScannerStatus((LiveData) object, fieldId);
            case 12 :
                return onChangeReturnCrate((ReturnCrateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed object changed as a whole. Any other fieldId is ignored and
     * returns false, so no rebind is requested.
     */
    private boolean onChangePlaceholder(NoActionPlaceholderBinding placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1, 0x80 and 0x1000, which come from the included bindings, appear in
                    // no mask that executeBindings tests. Their only effect is to make this
                    // binding pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmbeddedScannerIsScanning(LiveData viewModelEmbeddedScannerIsScanning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusColor(LiveData viewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanScan(LiveData viewModelCanScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCrateInfo(LiveData viewModelCrateInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeState(LiveData viewModelHomeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanShowCrate(LiveData viewModelCanShowCrate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanner(ScannerBinding scannerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScannedCrate(MutableLiveData viewModelScannedCrate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmbeddedScannerErrorLiveData(LiveData viewModelEmbeddedScannerErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScannerScannerStatus(LiveData viewModelScannerScannerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A scanner-type change shares mask 0x6802 with the scanning state, so it also
                    // re-decides the chip and the C71 text.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReturnCrate(ReturnCrateBinding returnCrateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change arriving during this
        // pass sets fresh bits and triggers another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CrateScannerViewModel viewModel = mViewModel;
        // Always null; this is the fallback scanner type used when the scanner-type LiveData is
        // absent.
        EScannerType defaultScannerType = null;
        boolean viewModelIsScanning;
        Integer viewModelStatusColorGetValue;
        boolean viewModelCanScan;
        String viewModelCrateInfoGetValue;
        String viewModelHomeStateGetValue;
        boolean viewModelCanShowCrate;
        Crate viewModelScannedCrateGetValue;
        NoActionPlaceholderItem viewModelPlaceholderItem;
        boolean viewModelIsLoading;
        String viewModelEmbeddedScannerErrorLiveDataGetValueValue;

        // 0x6f7e covers the view-model bit, the invalidate bit and every LiveData bit read here.
        // When none of them is set, every value falls back to null or false.
        if ((dirtyFlags & 0x6f7eL) != 0) {
            // 0x6802 combines invalidate, view model, the scanning state (0x2) and the scanner
            // type (0x800).
            long scanningFlags = dirtyFlags & 0x6802L;
            if (scanningFlags != 0) {
                LiveData viewModelEmbeddedScannerIsScanning;
                if (viewModel != null) {
                    viewModelEmbeddedScannerIsScanning = viewModel.getEmbeddedScanner().getScannerStatus();
                } else {
                    viewModelEmbeddedScannerIsScanning = null;
                }
                // Registering under id 1 keeps onFieldChange case 1 firing. Registering null drops
                // the previous observer.
                updateLiveDataRegistration(1, viewModelEmbeddedScannerIsScanning);
                // safeUnbox turns a missing value into false.
                viewModelIsScanning = ViewDataBinding.safeUnbox(viewModelEmbeddedScannerIsScanning != null ? (Boolean) viewModelEmbeddedScannerIsScanning.getValue() : null);

                // choose which scanner type branches are evaluated below
                if (scanningFlags != 0) {
                    if (viewModelIsScanning) {
                            dirtyFlags |= 0x50000L;
                    }
                    else {
                            dirtyFlags |= 0x28000L;
                    }
                }
            } else {
                viewModelIsScanning = false;
            }
            // Each block from here follows one pattern: fetch the LiveData if a view model exists,
            // re-register it under its field id, then take its current value, or null.
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData viewModelStatusColor;
                if (viewModel != null) {
                    viewModelStatusColor = viewModel.getStatusColor();
                } else {
                    viewModelStatusColor = null;
                }
                updateLiveDataRegistration(2, viewModelStatusColor);
                if (viewModelStatusColor != null) {
                    viewModelStatusColorGetValue = (Integer) viewModelStatusColor.getValue();
                } else {
                    viewModelStatusColorGetValue = null;
                }
            } else {
                viewModelStatusColorGetValue = null;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData viewModelCanScanLiveData;
                if (viewModel != null) {
                    viewModelCanScanLiveData = viewModel.getCanScan();
                } else {
                    viewModelCanScanLiveData = null;
                }
                updateLiveDataRegistration(3, viewModelCanScanLiveData);
                viewModelCanScan = ViewDataBinding.safeUnbox(viewModelCanScanLiveData != null ? (Boolean) viewModelCanScanLiveData.getValue() : null);
            } else {
                viewModelCanScan = false;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData viewModelCrateInfo;
                if (viewModel != null) {
                    viewModelCrateInfo = viewModel.getCrateInfo();
                } else {
                    viewModelCrateInfo = null;
                }
                updateLiveDataRegistration(4, viewModelCrateInfo);
                if (viewModelCrateInfo != null) {
                    viewModelCrateInfoGetValue = (String) viewModelCrateInfo.getValue();
                } else {
                    viewModelCrateInfoGetValue = null;
                }
            } else {
                viewModelCrateInfoGetValue = null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData viewModelHomeState;
                if (viewModel != null) {
                    viewModelHomeState = viewModel.getHomeState();
                } else {
                    viewModelHomeState = null;
                }
                updateLiveDataRegistration(5, viewModelHomeState);
                if (viewModelHomeState != null) {
                    viewModelHomeStateGetValue = (String) viewModelHomeState.getValue();
                } else {
                    viewModelHomeStateGetValue = null;
                }
            } else {
                viewModelHomeStateGetValue = null;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData viewModelCanShowCrateLiveData;
                if (viewModel != null) {
                    viewModelCanShowCrateLiveData = viewModel.getCanShowCrate();
                } else {
                    viewModelCanShowCrateLiveData = null;
                }
                updateLiveDataRegistration(6, viewModelCanShowCrateLiveData);
                viewModelCanShowCrate = ViewDataBinding.safeUnbox(viewModelCanShowCrateLiveData != null ? (Boolean) viewModelCanShowCrateLiveData.getValue() : null);
            } else {
                viewModelCanShowCrate = false;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData viewModelScannedCrate;
                if (viewModel != null) {
                    viewModelScannedCrate = viewModel.getScannedCrate();
                } else {
                    viewModelScannedCrate = null;
                }
                updateLiveDataRegistration(8, viewModelScannedCrate);
                if (viewModelScannedCrate != null) {
                    viewModelScannedCrateGetValue = (Crate) viewModelScannedCrate.getValue();
                } else {
                    viewModelScannedCrateGetValue = null;
                }
            } else {
                viewModelScannedCrateGetValue = null;
            }
            // The placeholder item comes from a plain getter and is not observed, so it refreshes
            // only on invalidate or a new view model (0x6000).
            viewModelPlaceholderItem = (dirtyFlags & 0x6000L) != 0 && viewModel != null ? viewModel.getPlaceholderItem() : null;
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData viewModelIsLoadingLiveData;
                if (viewModel != null) {
                    viewModelIsLoadingLiveData = viewModel.isLoading();
                } else {
                    viewModelIsLoadingLiveData = null;
                }
                updateLiveDataRegistration(9, viewModelIsLoadingLiveData);
                viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingLiveData != null ? (Boolean) viewModelIsLoadingLiveData.getValue() : null);
            } else {
                viewModelIsLoading = false;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData viewModelEmbeddedScannerErrorLiveData;
                if (viewModel != null) {
                    viewModelEmbeddedScannerErrorLiveData = viewModel.getEmbeddedScanner().getErrorLiveData();
                } else {
                    viewModelEmbeddedScannerErrorLiveData = null;
                }
                updateLiveDataRegistration(10, viewModelEmbeddedScannerErrorLiveData);
                // Two-step unwrap: the LiveData holds a ScannedBarcode, and that object's getValue
                // supplies the chip text. A null at either step gives null text.
                ScannedBarcode viewModelEmbeddedScannerErrorLiveDataGetValue;
                if (viewModelEmbeddedScannerErrorLiveData != null) {
                    viewModelEmbeddedScannerErrorLiveDataGetValue = (ScannedBarcode) viewModelEmbeddedScannerErrorLiveData.getValue();
                } else {
                    viewModelEmbeddedScannerErrorLiveDataGetValue = null;
                }
                if (viewModelEmbeddedScannerErrorLiveDataGetValue != null) {
                    viewModelEmbeddedScannerErrorLiveDataGetValueValue = viewModelEmbeddedScannerErrorLiveDataGetValue.getValue();
                } else {
                    viewModelEmbeddedScannerErrorLiveDataGetValueValue = null;
                }
            } else {
                viewModelEmbeddedScannerErrorLiveDataGetValueValue = null;
            }
        } else {
            viewModelStatusColorGetValue = null;
            viewModelCrateInfoGetValue = null;
            viewModelHomeStateGetValue = null;
            viewModelScannedCrateGetValue = null;
            viewModelPlaceholderItem = null;
            viewModelEmbeddedScannerErrorLiveDataGetValueValue = null;
            viewModelIsScanning = false;
            viewModelCanScan = false;
            viewModelCanShowCrate = false;
            viewModelIsLoading = false;
        }

        boolean scannerIsNotC71;
        boolean scannerIsC71;
        // Entered only when the scanning state read in this pass was true.
        if ((dirtyFlags & 0x50000L) != 0) {
            LiveData viewModelScannerScannerStatus;
            if (viewModel != null) {
                viewModelScannerScannerStatus = viewModel.getScanner().observeScannerStatus();
            } else {
                viewModelScannerScannerStatus = null;
            }
            updateLiveDataRegistration(11, viewModelScannerScannerStatus);
            // A missing LiveData yields the null default, and null counts as not C71.
            EScannerType viewModelScannerScannerStatusGetValue = viewModelScannerScannerStatus != null ? (EScannerType) viewModelScannerScannerStatus.getValue() : defaultScannerType;
            // Example: scanning with type C71 gives scannerIsNotC71 false and scannerIsC71 true,
            // so the C71 text shows and the chip hides. With a null type, the chip shows instead.
            scannerIsNotC71 = (dirtyFlags & 0x40000L) != 0 && viewModelScannerScannerStatusGetValue != EScannerType.C71;
            if ((dirtyFlags & 0x10000L) != 0 && viewModelScannerScannerStatusGetValue == EScannerType.C71) {
                scannerIsC71 = true;
            } else {
                scannerIsC71 = false;
            }
        } else {
            scannerIsNotC71 = false;
            scannerIsC71 = false;
        }
        // Same bits as the earlier scanning check; the high bits added there lie outside 0x6802,
        // so they do not change this value.
        long scanningDirtyFlags = dirtyFlags & 0x6802L;
        boolean showBarcodeChip;
        boolean showC71Text;
        if (scanningDirtyFlags != 0) {
            // Both views need scanning to be true; then exactly one of them shows, chosen by
            // whether the type is C71.
            showBarcodeChip = viewModelIsScanning ? scannerIsNotC71 : false;
            showC71Text = !viewModelIsScanning ? false : scannerIsC71;
        } else {
            showC71Text = false;
            showBarcodeChip = false;
        }
        // The home state sets the app bar background and the progress indicator color together.
        if ((dirtyFlags & 0x6020L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelHomeStateGetValue);
            PrimaryColorAdaptersKt.applyCircularIndicatorColor(this.progressIndicator, viewModelHomeStateGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            ViewAdaptersKt.setVisible(this.noActionPlaceholder.getRoot(), viewModelCanScan);
        }
        // Included layouts receive their item and view model only on invalidate or when a new view
        // model is set.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.noActionPlaceholder.setItem(viewModelPlaceholderItem);
            this.scanner.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.returnCrate.setDate(viewModelCrateInfoGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            ViewAdaptersKt.setVisible(this.returnCrate.getRoot(), viewModelCanShowCrate);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.returnCrate.setCrate(viewModelScannedCrateGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.returnCrate.setQuantity(viewModelStatusColorGetValue);
        }
        // 0x4000 comes only from invalidateAll, so the FAB click listener and the three
        // InsetterBindingAdapters calls run once per invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.fab.setOnClickListener(mCallback2);
            InsetterBindingAdapters.a(this.fab, false, false, false, false, false, false, true);
            InsetterBindingAdapters.a(this.scroll, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // The chip text follows the error LiveData, while the chip's visibility follows the
            // scanning bits below.
            TextViewBindingAdapter.setText(this.barcodeChip, viewModelEmbeddedScannerErrorLiveDataGetValueValue);
        }
        if (scanningDirtyFlags != 0) {
            ViewAdaptersKt.setVisible(this.barcodeChip, showBarcodeChip);
            ViewAdaptersKt.setVisible(this.c71Text, showC71Text);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewAdaptersKt.setVisible(this.progressIndicator, viewModelIsLoading);
        }
        // Included bindings run last so they see the item, view model and values set above in the
        // same pass.
        ViewDataBinding.executeBindingsOn(scanner);
        ViewDataBinding.executeBindingsOn(returnCrate);
        ViewDataBinding.executeBindingsOn(noActionPlaceholder);
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // The field is read at click time, so clicks before setVariable do nothing.
        CrateScannerViewModel viewModel = mViewModel;
        if (viewModel != null) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("CrateScannerViewModel", "onManualBarcodeClicked");
            // The action is logged before the AddBarcode event is emitted, and the event is
            // wrapped in a Consumable.
            viewModel.getEvents().setValue(new Consumable<>(CrateScannerViewModel.Event.AddBarcode.INSTANCE));
        }
    }
}
