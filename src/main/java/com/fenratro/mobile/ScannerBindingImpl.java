/*
 * Drives the scanner screen from five LiveData streams of ScannerViewModel. Each stream has a
 * local slot from 0 to 4 and a dirty bit from 0x1 to 0x10; setViewModel adds 0x20 and
 * invalidateAll adds 0x40. On a pass, a stream is fetched and registered again when its own bit,
 * 0x20 or 0x40 is set. Its value then toggles the views it controls or sets the scan button image.
 * A scan button click reaches _internalCallbackOnClick, which asks the view model to release the
 * scanner.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.camerascanner.overlay.EmptyBarcodeOverlay;
import com.fenratro.mobile.feature.scanner.EScannerType;
import com.fenratro.mobile.feature.scanner.ScannerViewModel;
import com.fenratro.mobile.feature.scanner.select.EScanningMethod;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ScannerBindingImpl extends ScannerBinding implements OnClickListener.Listener {

    /**
     * The ids here get slots 7 to 9 for views without expressions; there are no included layouts,
     * so mapBindings gets null for those.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_section, 7);
        sViewsWithIds.put(R.id.scanner_illustration, 8);
        sViewsWithIds.put(R.id.txtRFIDModeActive, 9);
    }
    /**
     * Slot 3; its visibility follows the barcode-result stream.
     */
    public final ImageView indicatorImage;
    /**
     * One listener for the scan button, created in the constructor and attached on a full refresh.
     */
    public final OnClickListener mScanFabCallback;

    public ScannerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Ten slots: 0 is the root layout, 1 to 6 the bound views, and 7 to 9 the views that only
        // have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EmptyBarcodeOverlay) bindings[2]
            , (PreviewView) bindings[1]
            , (FloatingActionButton) bindings[6]
            , (LinearLayout) bindings[4]
            , (FloatingActionButton) bindings[5]
            );
        ImageView scannerIllustration = (ImageView) bindings[8];
        FrameLayout topSection = (FrameLayout) bindings[7];
        TextView rfidModeActiveText = (TextView) bindings[9];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.barcodeOverlay.setTag(null);
        this.previewView.setTag(null);
        this.secondaryFab.setTag(null);
        this.rfidPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.indicatorImage = (ImageView) bindings[3];
        this.indicatorImage.setTag(null);
        this.scanFab.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source. _internalCallbackOnClick therefore ignores sourceId.
        mScanFabCallback = new OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x40, so the first pass registers all five
        // streams and attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask checked by executeBindings, so the next pass refreshes
                // every stream and view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // With no included bindings, only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 42 is a variable; anything else returns false, and a wrong type under 42 fails
        // at the cast.
        if (42 == variableId) {
            setViewModel((ScannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ScannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every stream's mask, so a new view model makes the next pass fetch
            // and register all five streams from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so emissions during the pass set bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScannerViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelObserveLoading = null;
        LiveData<EScanningMethod> viewModelObserveScanningMethod = null;
        LiveData<Integer> viewModelObserveScanCount = null;
        LiveData<Boolean> viewModelObserveBarcodeResults = null;
        LiveData<EScannerType> viewModelObserveScannerStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelObserveLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelObserveScanningMethod = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelObserveScanCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelObserveBarcodeResults = false;
        boolean viewModelObserveScannerStatusIsC71 = false;

        // 0x7f is the union of all seven bits; the fetch step runs if any of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x61 is 0x1, 0x20 and 0x40. Example: a new camera-scanning value sets only 0x1,
            // so only this stream is read again and only the three views tied to it change.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelObserveLoading = viewModel.observeCameraScanning();
                    }
                    // Registering in slot 0 replaces any earlier LiveData there, so later
                    // emissions return as onFieldChange(0, ...); with a null view model the slot
                    // observes nothing.
                    updateLiveDataRegistration(0, viewModelObserveLoading);
                    // safeUnbox turns a null value into false, so the views stay hidden until the
                    // stream holds true.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelObserveLoading = ViewDataBinding.safeUnbox(viewModelObserveLoading != null ? viewModelObserveLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelObserveScanningMethod = viewModel.observeScanningMethod();
                    }
                    updateLiveDataRegistration(1, viewModelObserveScanningMethod);
                    // A chosen method, whichever it is, shows the scan button.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelObserveScanningMethod = viewModelObserveScanningMethod != null && viewModelObserveScanningMethod.getValue() != null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelObserveScanCount = viewModel.observeScanCount();
                    }
                    updateLiveDataRegistration(2, viewModelObserveScanCount);
                    // A null count unboxes to 0, which the image step below treats as no change.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelObserveScanCount = ViewDataBinding.safeUnbox(viewModelObserveScanCount != null ? viewModelObserveScanCount.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelObserveBarcodeResults = viewModel.observeHasBarcodeResult();
                    }
                    updateLiveDataRegistration(3, viewModelObserveBarcodeResults);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelObserveBarcodeResults = ViewDataBinding.safeUnbox(viewModelObserveBarcodeResults != null ? viewModelObserveBarcodeResults.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        viewModelObserveScannerStatus = viewModel.observeScannerStatus();
                    }
                    updateLiveDataRegistration(4, viewModelObserveScannerStatus);
                    // Only an exact match with EScannerType.C71 shows the RFID panel; null or any
                    // other value hides it.
                    viewModelObserveScannerStatusIsC71 = (viewModelObserveScannerStatus != null ? viewModelObserveScannerStatus.getValue() : null) == EScannerType.C71;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // These three views share the camera-scanning flag, so they appear and disappear together.
            ViewAdaptersKt.setVisible(this.barcodeOverlay, androidxDatabindingViewDataBindingSafeUnboxViewModelObserveLoading);
            ViewAdaptersKt.setVisible(this.previewView, androidxDatabindingViewDataBindingSafeUnboxViewModelObserveLoading);
            ViewAdaptersKt.setVisible(this.secondaryFab, androidxDatabindingViewDataBindingSafeUnboxViewModelObserveLoading);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewAdaptersKt.setVisible(this.rfidPanel, viewModelObserveScannerStatusIsC71);
        }
        // The indicator shows while the barcode-result stream holds true.
        if ((dirtyFlags & 0x68L) != 0) {
            ViewAdaptersKt.setVisible(this.indicatorImage, androidxDatabindingViewDataBindingSafeUnboxViewModelObserveBarcodeResults);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on a full refresh, and setViewModel does not attach it
            // again; the handler reads mViewModel at click time instead.
            this.scanFab.setOnClickListener(mScanFabCallback);
        }
        // The scan count stream's value is used directly as a drawable resource id for the scan
        // button.
        if ((dirtyFlags & 0x64L) != 0) {
            // a resource id of 0 leaves the current image in place
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelObserveScanCount != 0) {
                this.scanFab.setImageResource(androidxDatabindingViewDataBindingSafeUnboxViewModelObserveScanCount);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewAdaptersKt.setVisible(this.scanFab, androidxDatabindingViewDataBindingSafeUnboxViewModelObserveScanningMethod);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // The view model is read when the click happens, so a click after setViewModel(null) does
        // nothing.
        ScannerViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.releaseScanner();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 map to bits 0x1 to 0x10; a change with field id 0 sets the bit and returns
        // true, so a rebind is requested.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
