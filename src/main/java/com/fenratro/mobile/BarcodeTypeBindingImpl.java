/*
 * Shows one barcode metadata entry. setBarcode stores the item, sets bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2 for a full pass. executeBindings then copies the label,
 * helper text, error resource and two visibility flags onto the views. No LiveData or observable
 * fields are watched, so the views change only after setBarcode or invalidateAll.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.feature.metadata.MetadataLabel;
import com.fenratro.mobile.feature.metadata.MetadataModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class BarcodeTypeBindingImpl extends BarcodeTypeBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barcode_list, 4);
    }

    /**
     * The constructor does not call invalidateAll. mDirtyFlags therefore starts at 0, and the
     * views stay untouched until setBarcode or invalidateAll runs.
     */
    public BarcodeTypeBindingImpl(View view, TextView detailView, TextView subtitleView, TextView titleView,
            DataBindingComponent component, RecyclerView barcodeList) {
        super(view, detailView, subtitleView, titleView, component, barcodeList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 23 is the id this binding accepts. Routing it through setBarcode means both paths set
        // the same dirty bit.
        if (23 == variableId) {
            setBarcode((com.fenratro.mobile.feature.metadata.MetadataModel.Barcode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBarcode(com.fenratro.mobile.feature.metadata.MetadataModel.Barcode Barcode) {
        this.barcode = Barcode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the binding's property listeners under id 23, then schedules executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setBarcode call during the pass
        // sets bits for a fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String barcodeHelperText = null;
        MetadataLabel barcodeLabel = null;
        boolean barcodeHasErrorRes = false;
        boolean barcodeIsBarcodeMetadata = false;
        MetadataModel.Barcode barcode = this.barcode;
        Integer barcodeErrorRes = null;
        int barcodeErrorResValue = 0;

        // 0x3 covers both a new barcode (0x1) and a full pass (0x2). With a null barcode, every
        // value keeps its default: hidden views, null texts, a null label and resource 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (barcode != null) {
                    // read Barcode.helperText
                    barcodeHelperText = barcode.getHelperText();
                    // read Barcode.isBarcodeMetadata
                    barcodeIsBarcodeMetadata = barcode.isBarcodeMetadata();
                    // read Barcode.errorRes
                    barcodeErrorRes = barcode.getErrorRes();
                    // read Barcode.label
                    barcodeLabel = barcode.getLabel();
                    // read Barcode.hasErrorRes
                    barcodeHasErrorRes = barcode.getHasErrorRes();
                }

                // read safeUnbox(Barcode.errorRes)
                barcodeErrorResValue = ViewDataBinding.safeUnbox(barcodeErrorRes);
        }
        // For example, if errorRes is null, safeUnbox yields 0 and that 0 is passed to setTextRes,
        // while hasErrorRes alone decides whether detailView is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdaptersKt.setVisible(this.detailView, barcodeHasErrorRes);
            TextViewAdaptersKt.setTextRes(this.detailView, barcodeErrorResValue);
            ViewAdaptersKt.setVisible(this.subtitleView, barcodeIsBarcodeMetadata);
            TextViewBindingAdapter.setText(this.subtitleView, barcodeHelperText);
            TextViewAdaptersKt.setMetadataLabel(this.titleView, barcodeLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
