/*
 * Drives the scanner preparation screen from a ScannerViewModel: five LiveData values read from
 * the model set visibility, image tint and the flash button image, and two click callbacks forward
 * taps on the flash and cancel buttons back to the model. Setting the model, a LiveData change
 * reported through onFieldChange, or invalidateAll each puts a bit into mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears the bits and redoes only the reads and view
 * updates whose masks include a set bit. Because each LiveData mask also contains 0x20 and 0x40, a
 * new view model or a full invalidation refreshes all five sources.
 */
package com.fenratro.mobile;

import android.view.View;

public class ScannerPreparationBindingImpl extends ScannerPreparationBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_section, 9);
        sViewsWithIds.put(R.id.scanner_illustration, 10);
        sViewsWithIds.put(R.id.llInputLayout, 11);
        sViewsWithIds.put(R.id.txtRoundPreparation, 12);
        sViewsWithIds.put(R.id.etRoundPreparation, 13);
        sViewsWithIds.put(R.id.top_guideline, 14);
        sViewsWithIds.put(R.id.llInputLayoutToolbarBg, 15);
    }
    // views
    public final android.widget.ImageView mboundView3;
    // listeners
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback2;
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback1;

    public ScannerPreparationBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 16 is the size of the bindings array, one slot for each index 0 to 15 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ScannerPreparationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.fenratro.camerascanner.overlay.EmptyBarcodeOverlay) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // bindings[3] has no field in the base class, so it is kept here as mboundView3 for the
        // barcode-result visibility update.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.overlay.setTag(null);
        this.permissionIcon.setTag(null);
        this.previewView.setTag(null);
        this.cancelButton.setTag(null);
        this.enterManuallyLayout.setTag(null);
        this.galleryButton.setTag(null);
        this.flashButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        // The first rebind therefore reads every LiveData and attaches the click listeners, since
        // 0x40 satisfies every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing is enough, because every test in
                // executeBindings includes 0x40, so this one bit forces all reads, view updates
                // and listener attachment.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // 42: viewModel
        if (42 == variableId) {
            setViewModel((com.fenratro.mobile.feature.scanner.ScannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.fenratro.mobile.feature.scanner.ScannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every LiveData mask but not in the listener mask 0x40, so a new model
            // re-reads and re-registers all five sources while the click listeners, which read
            // mViewModel at click time, stay attached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so 0
        // to 4 map to the same five sources; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelScanCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelScannerStatusData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelObserveBarcodeResults((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelObserveScannerStatus((androidx.lifecycle.LiveData<com.fenratro.mobile.feature.scanner.EScannerType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; only then is bit 0x1 set and true
        // returned, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelScanCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScannerStatusData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScannerStatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserveBarcodeResults(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelObserveBarcodeResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserveScannerStatus(androidx.lifecycle.LiveData<com.fenratro.mobile.feature.scanner.EScannerType> ViewModelObserveScannerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowLoadingGetValue = false;
        boolean viewModelIsVisibleScannerTypeC71ComFenratroMobileFeatureScannerEScannerTypeViewModelObserveScannerStatusGetValueViewVISIBLEViewGONE = false;
        int viewModelScannerStatusDataGetValue = 0;
        boolean viewModelObserveBarcodeResultsGetValue = false;
        androidx.lifecycle.LiveData<com.fenratro.mobile.feature.scanner.EScannerType> viewModelObserveScannerStatus = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLoading = null;
        int viewModelScanCountGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScannerStatusData = null;
        com.fenratro.mobile.feature.scanner.ScannerViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowLoadingGetValue1 = null;
        java.lang.Integer viewModelScanCountGetValue1 = null;
        com.fenratro.mobile.feature.scanner.EScannerType viewModelObserveScannerStatusGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScanCount = null;
        java.lang.Integer viewModelScannerStatusDataGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelObserveBarcodeResults = null;
        java.lang.Boolean viewModelObserveBarcodeResultsGetValue1 = null;

        // 0x7f covers all seven bits. Since each inner mask repeats 0x20 and 0x40, a scan count
        // change that sets only 0x2 passes 0x62 and no other mask, so just that source is re-read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelShowLoading = viewModel.observeCameraScanning();
                    }
                    // Registering even when viewModelShowLoading is null drops any observer left
                    // on a previous model's LiveData for local id 0, so a replaced or removed
                    // model no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        viewModelShowLoadingGetValue1 = viewModelShowLoading.getValue();
                    }


                    // safeUnbox maps a missing model or a null value to false.
                    viewModelShowLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue1);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        viewModelScanCount = viewModel.observeScanCount();
                    }
                    updateLiveDataRegistration(1, viewModelScanCount);


                    if (viewModelScanCount != null) {
                        viewModelScanCountGetValue1 = viewModelScanCount.getValue();
                    }


                    // A null count unboxes to 0, which leaves flashButton's image as it is.
                    viewModelScanCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScanCountGetValue1);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        viewModelScannerStatusData = viewModel.observeScannerTint();
                    }
                    updateLiveDataRegistration(2, viewModelScannerStatusData);


                    if (viewModelScannerStatusData != null) {
                        viewModelScannerStatusDataGetValue1 = viewModelScannerStatusData.getValue();
                    }


                    // A null tint value becomes 0 and is still passed to the tint adapter for all
                    // four buttons.
                    viewModelScannerStatusDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScannerStatusDataGetValue1);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        viewModelObserveBarcodeResults = viewModel.observeHasBarcodeResult();
                    }
                    updateLiveDataRegistration(3, viewModelObserveBarcodeResults);


                    if (viewModelObserveBarcodeResults != null) {
                        viewModelObserveBarcodeResultsGetValue1 = viewModelObserveBarcodeResults.getValue();
                    }


                    viewModelObserveBarcodeResultsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObserveBarcodeResultsGetValue1);
            }
            // enterManuallyLayout's flag is true only when the status LiveData holds C71; with no
            // model, no value or any other constant it is false.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        viewModelObserveScannerStatus = viewModel.observeScannerStatus();
                    }
                    updateLiveDataRegistration(4, viewModelObserveScannerStatus);


                    if (viewModelObserveScannerStatus != null) {
                        viewModelObserveScannerStatusGetValue1 = viewModelObserveScannerStatus.getValue();
                    }


                    // read viewModel.observeScannerStatus.getValue() == EScannerType.C71
                    viewModelIsVisibleScannerTypeC71ComFenratroMobileFeatureScannerEScannerTypeViewModelObserveScannerStatusGetValueViewVISIBLEViewGONE = viewModelObserveScannerStatusGetValue1 == com.fenratro.mobile.feature.scanner.EScannerType.C71;
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // One camera-scanning value drives overlay, permissionIcon and previewView alike.
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.overlay, viewModelShowLoadingGetValue);
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.permissionIcon, viewModelShowLoadingGetValue);
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.previewView, viewModelShowLoadingGetValue);
        }
        // Tint and visibility use different bits, so permissionIcon is touched by both the 0x61
        // and 0x64 blocks, and a tint change leaves its visibility alone.
        if ((dirtyFlags & 0x64L) != 0) {

            com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt.setImageTint(this.cancelButton, viewModelScannerStatusDataGetValue);
            com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt.setImageTint(this.flashButton, viewModelScannerStatusDataGetValue);
            com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt.setImageTint(this.galleryButton, viewModelScannerStatusDataGetValue);
            com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt.setImageTint(this.permissionIcon, viewModelScannerStatusDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.enterManuallyLayout, viewModelIsVisibleScannerTypeC71ComFenratroMobileFeatureScannerEScannerTypeViewModelObserveScannerStatusGetValueViewVISIBLEViewGONE);
        }
        // Only a full invalidation attaches the listeners. The constructor's invalidateAll sets
        // them on the first pass, and a new view model does not need them again because the
        // callbacks look up mViewModel when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cancelButton.setOnClickListener(mCallback2);
            this.flashButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.mboundView3, viewModelObserveBarcodeResultsGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The unboxed scan count is used directly as a drawable resource id; 0 leaves the
            // current image in place.
            if (viewModelScanCountGetValue != 0) {
                this.flashButton.setImageResource(viewModelScanCountGetValue);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        switch(sourceId) {
            // sourceId 1 is mCallback1, attached to flashButton, so a flash tap calls
            // releaseScanner; with no view model the tap does nothing.
            case 1: {
                // viewModel
                com.fenratro.mobile.feature.scanner.ScannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.releaseScanner();
                }
                break;
            }
            // sourceId 2 is mCallback2 on cancelButton and calls stopScanning, again only when a
            // view model is set.
            case 2: {
                // viewModel
                com.fenratro.mobile.feature.scanner.ScannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.stopScanning();
                }
                break;
            }
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observeLoading()
        flag 1 (0x2L): viewModel.observeScanCount()
        flag 2 (0x4L): viewModel.scannerStatusData()
        flag 3 (0x8L): viewModel.observeBarcodeResults()
        flag 4 (0x10L): viewModel.observeScannerStatus()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag mapping end*/
}
