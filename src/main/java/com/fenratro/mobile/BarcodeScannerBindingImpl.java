/*
 * Binds a barcode scanner screen's views to a BarcodeScannerViewModel and to the scanner view
 * model it exposes. setVariable stores the view model, and onFieldChange reacts to changes in
 * eight observed LiveData slots. Both set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * views whose bits are set. Bits 0x1 to 0x80 stand for the eight LiveData slots, 0x100 for the
 * view model variable, and 0x200 for the full pass from invalidateAll, which also wires the click
 * listener. A click on the primary button comes back through addBarcodeListener into
 * _internalCallbackOnClick, which posts an AddBarcode event to the view model.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fenratro.mobile.feature.scanner.EScannerType;
import com.fenratro.mobile.feature.scanner.ScannedBarcode;
import com.fenratro.mobile.feature.scanner.standalone.BarcodeScannerViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

/**
 * Two extra bits, 0x2800 or 0x1400, exist only inside one executeBindings call. They are added to
 * the local copy of the flags and never stored in mDirtyFlags.
 */
public class BarcodeScannerBindingImpl extends BarcodeScannerBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Lists layout ids that carry no binding expression, with their slots, 12 and 13, in the
     * 14-slot array that mapBindings fills. This lets those views be collected even though nothing
     * is bound to them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtRFIDModeActive, 12);
        sViewsWithIds.put(R.id.camera_actions_barrier, 13);
    }
    // views
    public final ImageView barcodeIcon;
    public final TextView barcodeValue;
    public final TextView secondaryLabel;
    // listeners
    public final OnClickListener addBarcodeListener;

    public BarcodeScannerBindingImpl(View view, DataBindingComponent component) {
        // mapBindings walks the view tree into an array of 14 views. Each view's index decides
        // which cast in the private constructor receives it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds));
    }
    private BarcodeScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views at indices 2, 1, 11, 10, 9, 4, 8 and 5, in that order.
        // Index 0 is the root ConstraintLayout, and indices 3, 6 and 7 are kept in this class's
        // own fields.
        super(bindingComponent, root
            , (com.fenratro.camerascanner.overlay.CenterGraphicBarcodeOverlay) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Each view's tag is cleared once mapBindings has used it to find the view.
        this.barcodeOverlay.setTag(null);
        this.cameraPreview.setTag(null);
        this.image.setTag(null);
        this.primaryFab.setTag(null);
        this.secondaryFab.setTag(null);
        this.controlsContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.barcodeIcon = (android.widget.ImageView) bindings[3];
        this.barcodeIcon.setTag(null);
        this.barcodeValue = (android.widget.TextView) bindings[6];
        this.barcodeValue.setTag(null);
        this.secondaryLabel = (android.widget.TextView) bindings[7];
        this.secondaryLabel.setTag(null);
        this.tertiaryFab.setTag(null);
        this.statusText.setTag(null);
        // Ties the root view to this binding so that a lookup starting from the root finds it.
        setRootTag(root);
        // listeners
        addBarcodeListener = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // Runs a full pass before any view model is set. With mViewModel null, every section below
        // reads null LiveData, so every bound view is hidden and statusText gets null text.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, so earlier bits are dropped. This loses
                // nothing, because every section mask below includes 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set from invalidateAll, setVariable or a
            // LiveData change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell the value was not taken.
        if (42 == variableId) {
            this.mViewModel = (BarcodeScannerViewModel) variable;
            synchronized(this) {
                // 0x100 is part of every section mask, so a new view model makes executeBindings
                // re-read all eight LiveData values and re-register each one for its slot.
                mDirtyFlags |= 0x100L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n; for example, slot 5 (scan count) sets 0x20. Only a BR._all change is counted. Any
        // other fieldId returns false and leaves the flags as they are.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
        }
        // An unknown slot is not treated as a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass then sets fresh bits for the next rebind instead of being wiped out by it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BarcodeScannerViewModel viewModel = this.mViewModel;
        LiveData scannerViewModelObserveScannerStatus = null;
        boolean scannerViewModelObserveLoadingValue;
        boolean scannerViewModelObserveScanningMethodValue;
        boolean viewModelHasScannedBarcodeValue;
        boolean scannerViewModelObserveBarcodeResultsValue;
        boolean viewModelResultLiveDataValue;
        int scannerViewModelObserveScanCountValue;
        boolean viewModelAddBarcodeVisible;
        String viewModelDefaultValue;
        String viewModelScannedBarcodesValue;
        EScannerType scannerViewModelObserveScannerStatusValue;
        boolean scannerViewModelObserveScannerStatusC71;

        // 0x3ff covers bits 0 to 9. If any of them is set, at least one section needs recomputing;
        // otherwise every value falls back to its default in the else branch.
        if (((dirtyFlags & 0x3ffL) != 0)) {
                // Each section mask is its own LiveData bit plus 0x300, so a section runs when its
                // LiveData changed, when the view model was replaced, or on a full pass.
                if (((dirtyFlags & 0x301L) != 0)) {
                        LiveData scannerViewModelObserveLoading = null;
                        if (viewModel != null) {
                            // read scannerViewModel.observeCameraScanning()
                            scannerViewModelObserveLoading = viewModel.getScannerViewModel().observeCameraScanning();
                        }
                        // Registering slot 0 makes later changes to this LiveData arrive as
                        // onFieldChange(0, ...) and set 0x1. Passing null, when there is no view
                        // model, leaves the slot with nothing to observe.
                        updateLiveDataRegistration(0, scannerViewModelObserveLoading);
                        // read safeUnbox(scannerViewModel.observeCameraScanning().getValue())
                        scannerViewModelObserveLoadingValue = ViewDataBinding.safeUnbox(scannerViewModelObserveLoading != null ? (Boolean) scannerViewModelObserveLoading.getValue() : null);
                } else {
                        scannerViewModelObserveLoadingValue = false;
                }
                if (((dirtyFlags & 0x302L) != 0)) {
                        LiveData scannerViewModelObserveScanningMethod = null;
                        if (viewModel != null) {
                            // read scannerViewModel.observeScanningMethod()
                            scannerViewModelObserveScanningMethod = viewModel.getScannerViewModel().observeScanningMethod();
                        }
                        // Only whether the scanning method is non-null is kept. Any method at all
                        // makes tertiaryFab visible further down.
                        updateLiveDataRegistration(1, scannerViewModelObserveScanningMethod);
                        // read scannerViewModel.observeScanningMethod().getValue() != null
                        scannerViewModelObserveScanningMethodValue = scannerViewModelObserveScanningMethod != null && scannerViewModelObserveScanningMethod.getValue() != null;
                } else {
                        scannerViewModelObserveScanningMethodValue = false;
                }
                // The mask includes 0x80, the scanner status bit, because the two views driven
                // from here depend on both hasScannedBarcode and the status.
                if (((dirtyFlags & 0x384L) != 0)) {
                        LiveData viewModelHasScannedBarcode = null;
                        if (viewModel != null) {
                            // read viewModel.hasScannedBarcode
                            viewModelHasScannedBarcode = viewModel.getHasScannedBarcode();
                        }
                        updateLiveDataRegistration(2, viewModelHasScannedBarcode);
                        // read safeUnbox(viewModel.hasScannedBarcode.getValue())
                        viewModelHasScannedBarcodeValue = ViewDataBinding.safeUnbox(viewModelHasScannedBarcode != null ? (Boolean) viewModelHasScannedBarcode.getValue() : null);
                        // 0x800 and 0x2000 request the scanner type checks below
                        if((dirtyFlags & 0x384L) != 0) {
                            // True adds 0x2800 (0x800 and 0x2000) and false adds 0x1400. These
                            // bits lie outside 0x3ff, and only the 0x2800 test below reads them,
                            // so that block runs only when a barcode has been scanned.
                            if(viewModelHasScannedBarcodeValue) {
                                    dirtyFlags |= 0x2800L;
                            }
                            else {
                                    dirtyFlags |= 0x1400L;
                            }
                        }
                } else {
                        viewModelHasScannedBarcodeValue = false;
                }
                if (((dirtyFlags & 0x308L) != 0)) {
                        LiveData scannerViewModelObserveBarcodeResults = null;
                        if (viewModel != null) {
                            // read scannerViewModel.observeBarcodeResults()
                            scannerViewModelObserveBarcodeResults = viewModel.getScannerViewModel().observeBarcodeResults();
                        }
                        // Only non-null matters. Any result list, even an empty one, makes
                        // barcodeIcon visible.
                        updateLiveDataRegistration(3, scannerViewModelObserveBarcodeResults);
                        // read scannerViewModel.observeBarcodeResults().getValue() != null
                        scannerViewModelObserveBarcodeResultsValue = scannerViewModelObserveBarcodeResults != null && scannerViewModelObserveBarcodeResults.getValue() != null;
                } else {
                        scannerViewModelObserveBarcodeResultsValue = false;
                }
                // The unboxed result value drives whether statusText is shown; a null value
                // unboxes to false.
                if (((dirtyFlags & 0x310L) != 0)) {
                        LiveData viewModelResultLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.resultLiveData
                            viewModelResultLiveData = viewModel.getResultLiveData();
                        }
                        updateLiveDataRegistration(4, viewModelResultLiveData);
                        // read safeUnbox(viewModel.resultLiveData.getValue())
                        viewModelResultLiveDataValue = ViewDataBinding.safeUnbox(viewModelResultLiveData != null ? (Boolean) viewModelResultLiveData.getValue() : null);
                } else {
                        viewModelResultLiveDataValue = false;
                }
                // A null count unboxes to 0, which the icon step at the end treats as no change.
                if (((dirtyFlags & 0x320L) != 0)) {
                        LiveData scannerViewModelObserveScanCount = null;
                        if (viewModel != null) {
                            // read scannerViewModel.observeScanCount()
                            scannerViewModelObserveScanCount = viewModel.getScannerViewModel().observeScanCount();
                        }
                        updateLiveDataRegistration(5, scannerViewModelObserveScanCount);
                        // read safeUnbox(scannerViewModel.observeScanCount().getValue())
                        scannerViewModelObserveScanCountValue = ViewDataBinding.safeUnbox(scannerViewModelObserveScanCount != null ? (Integer) scannerViewModelObserveScanCount.getValue() : null);
                } else {
                        scannerViewModelObserveScanCountValue = 0;
                }
                // showHint and defaultValue come from plain getters, not LiveData. They are
                // refreshed only through 0x100 or 0x200, never through onFieldChange.
                if (((dirtyFlags & 0x300L) != 0) && viewModel != null) {
                        // read viewModel.addBarcodeVisible and viewModel.defaultValue
                        viewModelAddBarcodeVisible = viewModel.getShowHint();
                        viewModelDefaultValue = viewModel.getDefaultValue();
                } else {
                        viewModelDefaultValue = null;
                        viewModelAddBarcodeVisible = false;
                }
                // The LiveData may be null, or its value may be null; both cases give null text
                // for barcodeValue.
                if (((dirtyFlags & 0x340L) != 0)) {
                        LiveData viewModelScannedBarcodes = null;
                        if (viewModel != null) {
                            // read viewModel.scannedBarcodes
                            viewModelScannedBarcodes = viewModel.getScannedBarcodes();
                        }
                        updateLiveDataRegistration(6, viewModelScannedBarcodes);

                        ScannedBarcode viewModelScannedBarcodesGetValue = null;
                        if (viewModelScannedBarcodes != null) {
                            // read viewModel.scannedBarcodes.getValue()
                            viewModelScannedBarcodesGetValue = (ScannedBarcode) viewModelScannedBarcodes.getValue();
                        }

                        if (viewModelScannedBarcodesGetValue != null) {
                            // read viewModel.scannedBarcodes.getValue().value
                            viewModelScannedBarcodesValue = viewModelScannedBarcodesGetValue.getValue();
                        } else {
                            viewModelScannedBarcodesValue = null;
                        }
                } else {
                        viewModelScannedBarcodesValue = null;
                }
                // A null status compares unequal to C71, so controlsContainer stays hidden until
                // the status is exactly C71.
                if (((dirtyFlags & 0x380L) != 0)) {
                        if (viewModel != null) {
                            // read scannerViewModel.observeScannerStatus()
                            scannerViewModelObserveScannerStatus = viewModel.getScannerViewModel().observeScannerStatus();
                        }
                        updateLiveDataRegistration(7, scannerViewModelObserveScannerStatus);

                        scannerViewModelObserveScannerStatusValue = null;
                        if (scannerViewModelObserveScannerStatus != null) {
                            // read scannerViewModel.observeScannerStatus().getValue()
                            scannerViewModelObserveScannerStatusValue = (EScannerType) scannerViewModelObserveScannerStatus.getValue();
                        }

                        // read scannerViewModel.observeScannerStatus().getValue() == EScannerType.C71
                        scannerViewModelObserveScannerStatusC71 = (scannerViewModelObserveScannerStatusValue == EScannerType.C71);
                } else {
                        scannerViewModelObserveScannerStatusValue = null;
                        scannerViewModelObserveScannerStatusC71 = false;
                }
        } else {
                // Reached only when none of bits 0 to 9 is set; every value then takes its
                // default.
                viewModelDefaultValue = null;
                viewModelScannedBarcodesValue = null;
                scannerViewModelObserveScannerStatusValue = null;
                viewModelHasScannedBarcodeValue = false;
                scannerViewModelObserveScanningMethodValue = false;
                scannerViewModelObserveLoadingValue = false;
                scannerViewModelObserveScannerStatusC71 = false;
                scannerViewModelObserveBarcodeResultsValue = false;
                viewModelResultLiveDataValue = false;
                scannerViewModelObserveScanCountValue = 0;
                viewModelAddBarcodeVisible = false;
        }
        boolean scannerViewModelObserveScannerStatusNotC71;
        // Entered only after hasScannedBarcode read true, which added 0x2800. Because 0x800 and
        // 0x2000 are always added together, both status flags are computed in the same pass.
        if ((dirtyFlags & 0x2800L) != 0) {
                if (viewModel != null) {
                    // read scannerViewModel.observeScannerStatus()
                    scannerViewModelObserveScannerStatus = viewModel.getScannerViewModel().observeScannerStatus();
                }
                updateLiveDataRegistration(7, scannerViewModelObserveScannerStatus);
                if (scannerViewModelObserveScannerStatus != null) {
                    scannerViewModelObserveScannerStatusValue = (EScannerType) scannerViewModelObserveScannerStatus.getValue();
                }
                // For example, status C71 gives NotC71 false and C71 true, while a null status
                // gives NotC71 true.
                scannerViewModelObserveScannerStatusNotC71 = (dirtyFlags & 0x2000L) != 0 && scannerViewModelObserveScannerStatusValue != EScannerType.C71;
                if ((dirtyFlags & 0x800L) != 0) {
                    scannerViewModelObserveScannerStatusC71 = scannerViewModelObserveScannerStatusValue == EScannerType.C71;
                }
        } else {
                // Leaving NotC71 false here is harmless, because it is only used when
                // hasScannedBarcode is true, and that case always enters the block above.
                scannerViewModelObserveScannerStatusNotC71 = false;
        }
        boolean secondaryLabelVisible;
        boolean barcodeValueVisible;
        if ((dirtyFlags & 0x384L) != 0) {
                // When a barcode has been scanned, exactly one of the two views shows: C71 shows
                // secondaryLabel and any other status shows barcodeValue. With no barcode, both
                // are hidden.
                secondaryLabelVisible = viewModelHasScannedBarcodeValue ? scannerViewModelObserveScannerStatusC71 : false;
                barcodeValueVisible = viewModelHasScannedBarcodeValue ? scannerViewModelObserveScannerStatusNotC71 : false;
        } else {
                barcodeValueVisible = false;
                secondaryLabelVisible = false;
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // All three views follow the camera-scanning flag together. A null value unboxes to false and
            // hides them.
            ViewAdaptersKt.setVisible(this.barcodeOverlay, scannerViewModelObserveLoadingValue);
            ViewAdaptersKt.setVisible(this.cameraPreview, scannerViewModelObserveLoadingValue);
            ViewAdaptersKt.setVisible(this.secondaryFab, scannerViewModelObserveLoadingValue);
        }
        // Only invalidateAll sets 0x200, so the listener is attached only on a full pass.
        if ((dirtyFlags & 0x200L) != 0) {
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.image, false, false, false, false
                , true, false, false);
                this.primaryFab.setOnClickListener(this.addBarcodeListener);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.secondaryFab, false, false, false, false
                , false, false, true);
            dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.tertiaryFab, false, false, false, false
                , false, false, true);
        }
        // Both values come from plain getters, so they change only when the view model is set
        // again or on a full pass.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewAdaptersKt.setVisible(this.primaryFab, viewModelAddBarcodeVisible);
            this.statusText.setText(viewModelDefaultValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewAdaptersKt.setVisible(this.controlsContainer, scannerViewModelObserveScannerStatusC71);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewAdaptersKt.setVisible(this.barcodeIcon, scannerViewModelObserveBarcodeResultsValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The text is set whether or not the view is visible; its visibility is decided
            // separately under 0x384.
            TextViewBindingAdapter.setText(this.barcodeValue, viewModelScannedBarcodesValue);
        }
        if ((dirtyFlags & 0x384L) != 0) {
            ViewAdaptersKt.setVisible(this.barcodeValue, barcodeValueVisible);
            ViewAdaptersKt.setVisible(this.secondaryLabel, secondaryLabelVisible);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // a zero resource id leaves the current icon in place
            if (scannerViewModelObserveScanCountValue != 0) {
                this.tertiaryFab.setImageResource(scannerViewModelObserveScanCountValue);
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The scanning method's value itself is not used here, only whether it is null.
            ViewAdaptersKt.setVisible(this.tertiaryFab, scannerViewModelObserveScanningMethodValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ViewAdaptersKt.setVisible(this.statusText, viewModelResultLiveDataValue);
        }
    }

    /**
     * sourceId is ignored because 1 is the only source. If no view model is set, the click does
     * nothing; otherwise it logs the action, then wraps AddBarcode in a Consumable and posts it
     * with setValue, which LiveData requires to be called on the main thread.
     */
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BarcodeScannerViewModel viewModel = this.mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ((FenratroLogService) viewModel.getLogService()).logUserAction("BarcodeScannerViewModel", "onAddBarcodeClicked");
            viewModel.getEvents().setValue(new Consumable<>(BarcodeScannerViewModel.Event.AddBarcode.INSTANCE));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
