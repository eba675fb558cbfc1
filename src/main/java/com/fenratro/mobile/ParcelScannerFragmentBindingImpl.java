/*
 * Keeps the parcel scanner screen in step with a ParcelScannerViewModel and routes two clicks back
 * to it. Three LiveData values are observed under local ids 0, 2 and 4, and four included bindings
 * report under ids 1, 3, 5 and 6. Each change ORs one bit into mDirtyFlags, and executeBindings
 * takes and clears the bits and re-reads only the matching values. It then updates the app bar
 * colour, the visibility of the placeholder and parcel card, and the scanner and placeholder
 * inputs, and runs the included bindings. Click listeners and inset setup are attached only during
 * a full invalidate. Both clicks go through OnClickListener instances that call
 * _internalCallbackOnClick with their source id.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.feature.dispatcher.ParcelScannerViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

/**
 * Implements the listener interface so that the generated click callbacks, each built with a
 * source id, land in _internalCallbackOnClick.
 */
public class ParcelScannerFragmentBindingImpl extends ParcelScannerFragmentBinding implements OnClickListener.Listener {

    /**
     * Slot 4 holds all four includes; these slots must agree with the casts in the private
     * constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 isPlaceholderVisible, 0x2 placeholder, 0x4 hasActionFailure, 0x8 parcelCard, 0x10
     * platform theme, 0x20 rfidCard, 0x40 scanner, 0x80 the viewModel variable, 0x100 a full
     * invalidate; the constructor's invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;
    public final NestedScrollView mboundView3;
    /**
     * Source id 1, attached to the parcel card root; source id 2 belongs to the next field,
     * attached to the manual barcode button.
     */
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;

    static {
        // 14 slots; item_parcel_scanner appears twice, as parcelCard at 7 and rfidCard at 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(4, new String[]{"view_scanner", "item_parcel_scanner", "item_parcel_scanner", "view_no_action_placeholder"}, new int[]{6, 7, 8, 9}, new int[]{com.fenratro.mobile.R.layout.view_scanner, com.fenratro.mobile.R.layout.item_parcel_scanner, com.fenratro.mobile.R.layout.item_parcel_scanner, com.fenratro.mobile.R.layout.view_no_action_placeholder});
        // Slots 10 to 13 come from ids; only 12 and 13 are handed to the superclass as the two
        // chip text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenratro.mobile.R.id.parcel_scanner_guide_start, 10);
        sViewsWithIds.put(com.fenratro.mobile.R.id.parcel_scanner_guide_end, 11);
        sViewsWithIds.put(com.fenratro.mobile.R.id.barcode_chip, 12);
        sViewsWithIds.put(com.fenratro.mobile.R.id.barcodeChipRFID, 13);
    }

    public ParcelScannerFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ParcelScannerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor; each slot is cast to the type its
        // layout produces.
        super(bindingComponent, root
                , (AppBarLayout) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (NoActionPlaceholderBinding) bindings[9]
                , (ParcelScannerItemCardBinding) bindings[7]
                , (ParcelScannerItemCardBinding) bindings[8]
                , (FloatingActionButton) bindings[5]
                , (ScannerBinding) bindings[6]
                , (MaterialToolbar) bindings[2]
        );
        this.appBarLayout.setTag(null);
        // Links each included binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.placeholder);
        setContainedBinding(this.parcelCard);
        setContainedBinding(this.rfidCard);
        this.manualBarcodeFab.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView3 = (NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        setContainedBinding(this.scanner);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so they exist when the first pass
        // attaches them under 0x100.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    // sourceId 1: parcel card, sourceId 2: manual barcode button
    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Any source id other than 1 or 2, or a null view model, ends the call without effect.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ParcelScannerViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    ((FenratroLogService) viewModel.logService).logUserAction("ParcelScannerViewModel", "onManualBarcodeClick");
                    viewModel.events.setValue(new Consumable<>(ParcelScannerViewModel.Event.AddBarcode.INSTANCE));
                    return;
                }
            }
        } else {
            ParcelScannerViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                // Reads the current selected parcel; nothing happens if it or its id is null.
                Parcel parcel = (Parcel) viewModel.selectedParcel.getValue();
                if (parcel != null) {
                    String id = parcel.getId();
                    if (id != null) {
                        LogService logService = viewModel.logService;
                        // For an id of P1 the logged message is onDetailClicked: P1, and the same
                        // id is carried in the posted event.
                        String message = "onDetailClicked: ".concat(id);
                        ((FenratroLogService) logService).logDebug("ParcelScannerViewModel", message);
                        viewModel.events.setValue(new Consumable<>(new ParcelScannerViewModel.Event.OnDetailClicked(id)));
                    }
                }
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x100 alone matches every mask in executeBindings, for
            // example 0x100 & 0x181 = 0x100.
            mDirtyFlags = 0x100L;
        }
        // Included bindings are invalidated too, so executeBindingsOn redoes their expressions.
        scanner.invalidateAll();
        parcelCard.invalidateAll();
        rfidCard.invalidateAll();
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first under the lock, then each included binding in turn.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scanner.hasPendingBindings()) {
            return true;
        }
        if (parcelCard.hasPendingBindings()) {
            return true;
        }
        if (rfidCard.hasPendingBindings()) {
            return true;
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Included bindings receive the same owner so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        scanner.setLifecycleOwner(owner);
        parcelCard.setLifecycleOwner(owner);
        rfidCard.setLifecycleOwner(owner);
        placeholder.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            // A value of another type fails here with a ClassCastException; null leaves every read
            // below skipped.
            this.mViewModel = (ParcelScannerViewModel) variable;
            synchronized (this) {
                // 0x80 matches every read mask, but not the 0x100-only block that attaches the
                // listeners.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        // False tells the caller that this binding has no variable with that id.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 2 and 4 are LiveData registered in executeBindings with the same ids; the other
        // cases receive included bindings.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelIsPlaceholderVisible((LiveData) object, fieldId);
            case 1 :
                return onChangePlaceholder((NoActionPlaceholderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHasActionFailure((LiveData) object, fieldId);
            case 3 :
                return onChangeParcelCard((ParcelScannerItemCardBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMetadataViewModelPrimaryColor((LiveData) object, fieldId);
            case 5 :
                return onChangeRfidCard((ParcelScannerItemCardBinding) object, fieldId);
            case 6 :
                return onChangeScanner((ScannerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below sets its bit and returns true only for BR._all. The included-binding
     * bits 0x2, 0x8, 0x20 and 0x40 match no mask in executeBindings and lead only to the
     * executeBindingsOn calls.
     */
    private boolean onChangeViewModelIsPlaceholderVisible(LiveData ViewModelIsPlaceholderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholder(NoActionPlaceholderBinding Placeholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasActionFailure(LiveData ViewModelHasActionFailure, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParcelCard(ParcelScannerItemCardBinding ParcelCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMetadataViewModelPrimaryColor(LiveData ViewModelMetadataViewModelPrimaryColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRfidCard(ParcelScannerItemCardBinding RfidCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanner(ScannerBinding Scanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a change arriving during the pass sets a bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlaceholderVisibleD = false;
        java.lang.String viewModelMetadataViewModelPrimaryColorD = null;
        LiveData viewModelIsPlaceholderVisible = null;
        LiveData viewModelMetadataViewModelPrimaryColor = null;
        NoActionPlaceholderItem viewModelPlaceholderItem = null;
        ParcelScannerViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasActionFailureD_ = false;
        LiveData viewModelHasActionFailure = null;

        // 0x195 covers the three LiveData bits, the variable and a full invalidate;
        // included-binding bits alone skip all reads.
        if ((dirtyFlags & 0x195L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPlaceholderVisible
                    viewModelIsPlaceholderVisible = viewModel.isPlaceholderVisible;
                }
                // Id 0 matches case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelIsPlaceholderVisible);

                // A missing value unboxes to false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlaceholderVisibleD = ViewDataBinding.safeUnbox(viewModelIsPlaceholderVisible != null ? (java.lang.Boolean) viewModelIsPlaceholderVisible.getValue() : null);
            }
            // placeholderItem is a plain field, not an observed LiveData, so it is re-read only
            // for a new view model or a full invalidate.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeholderItem
                        viewModelPlaceholderItem = viewModel.placeholderItem;
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasActionFailure
                        viewModelHasActionFailure = viewModel.hasActionFailure;
                    }
                // Id 2 matches case 2 in onFieldChange.
                updateLiveDataRegistration(2, viewModelHasActionFailure);

                androidxDatabindingViewDataBindingSafeUnboxViewModelHasActionFailureD_ = ViewDataBinding.safeUnbox(viewModelHasActionFailure != null ? (java.lang.Boolean) viewModelHasActionFailure.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.metadataViewModel.getPlatformTheme()
                        viewModelMetadataViewModelPrimaryColor = viewModel.metadataViewModel.getPlatformTheme();
                    }
                // Id 4 matches case 4; the theme string feeds the app bar background below.
                updateLiveDataRegistration(4, viewModelMetadataViewModelPrimaryColor);

                    if (viewModelMetadataViewModelPrimaryColor != null) {
                        viewModelMetadataViewModelPrimaryColorD = (java.lang.String) viewModelMetadataViewModelPrimaryColor.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelMetadataViewModelPrimaryColorD);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The placeholder root's visibility follows hasActionFailure, with false for a missing
            // value.
            ViewAdaptersKt.setVisible(this.placeholder.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelHasActionFailureD_);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.placeholder.setItem(viewModelPlaceholderItem);
            // The scanner include receives the whole view model and binds from it in its own pass.
            this.scanner.setViewModel(viewModel);
        }
        // Only a full invalidate sets 0x100, so listeners and insets are attached once, not again
        // on a view model change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.parcelCard.getRoot().setOnClickListener(mCallback1);
            this.manualBarcodeFab.setOnClickListener(mCallback2);
            InsetterBindingAdapters.a(this.manualBarcodeFab, false, false, false, false, false, false, true);
            InsetterBindingAdapters.a(this.mboundView3, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The parcel card root's visibility follows isPlaceholderVisible; a missing value
            // gives false.
            ViewAdaptersKt.setVisible(this.parcelCard.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlaceholderVisibleD);
        }
        // Included bindings run last, so values set on them above apply in this same pass.
        executeBindingsOn(scanner);
        executeBindingsOn(parcelCard);
        executeBindingsOn(rfidCard);
        executeBindingsOn(placeholder);
    }
}
