/*
 * Fills a returned-item row from a ReturnedItemPayload. The barcode and the type become row
 * values, and the quantity row always shows "1". setPayload sets a dirty bit and requests a
 * rebind. executeBindings then writes the label titles on a full refresh and the values on a
 * payload change, and it runs the four included rows' bindings in the same pass.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ReturnItemBindingImpl extends ReturnItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots: the four view_label rows sit inside the view at slot 1, at indices 2 to 5, and
        // the barrier takes slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_label", "view_label", "view_label", "view_label"},
            new int[] {2, 3, 4, 5},
            new int[] {com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_row_bottom_barrier, 6);
    }

    public ReturnItemBindingImpl(DataBindingComponent bindingComponent, View root, LabelBinding barcodeLabel,
            LabelBinding itemNameLabel, LabelBinding quantityLabel, LabelBinding typeLabel) {
        super(bindingComponent, root, barcodeLabel, itemNameLabel, quantityLabel, typeLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of both 0x30 and 0x20, so a full refresh rewrites the titles
                // and the values; each row is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        itemNameLabel.invalidateAll();
        barcodeLabel.invalidateAll();
        quantityLabel.invalidateAll();
        typeLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in any of the four rows also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemNameLabel.hasPendingBindings()) {
            return true;
        }
        if (barcodeLabel.hasPendingBindings()) {
            return true;
        }
        if (quantityLabel.hasPendingBindings()) {
            return true;
        }
        if (typeLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the payload; any other id returns false.
        if (23 == variableId) {
            setPayload((com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemPayload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPayload(@Nullable com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemPayload Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            // Payload bit 0x10 appears only in mask 0x30, so a new payload rewrites the values and
            // leaves the titles alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemNameLabel.setLifecycleOwner(lifecycleOwner);
        barcodeLabel.setLifecycleOwner(lifecycleOwner);
        quantityLabel.setLifecycleOwner(lifecycleOwner);
        typeLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the item name, barcode, quantity and type rows, in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeItemNameLabel((LabelBinding) object, fieldId);
            case 1 :
                return onChangeBarcodeLabel((LabelBinding) object, fieldId);
            case 2 :
                return onChangeQuantityLabel((LabelBinding) object, fieldId);
            case 3 :
                return onChangeTypeLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemNameLabel(LabelBinding ItemNameLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarcodeLabel(LabelBinding BarcodeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantityLabel(LabelBinding QuantityLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeLabel(LabelBinding TypeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemPayload payload = mPayload;
        java.lang.String payloadBarcode = null;
        java.lang.String payloadType = null;
        java.lang.String quantityString = null;

        // Runs for a new payload or a full refresh. A null payload leaves all three values null,
        // so the quantity row is cleared too.
        if ((dirtyFlags & 0x30L) != 0) {



                if (payload != null) {
                    // read payload.barcode
                    payloadBarcode = payload.getBarcode();
                    // read payload.type
                    payloadType = payload.getType();
                    // the quantity shown is always one
                    quantityString = "1";
                }
        }
        // The titles come from string resources and are set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.barcodeLabel.setLabel(getRoot().getResources().getString(R.string.barcode));
            this.itemNameLabel.setLabel(getRoot().getResources().getString(R.string.item_name));
            this.quantityLabel.setLabel(getRoot().getResources().getString(R.string.quantity));
            this.typeLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.barcodeLabel.setValue(payloadBarcode);
            this.quantityLabel.setValue(quantityString);
            this.typeLabel.setValue(payloadType);
        }
        // Runs the rows' pending bindings after their setLabel and setValue calls, so the new text
        // appears in this same pass.
        executeBindingsOn(itemNameLabel);
        executeBindingsOn(barcodeLabel);
        executeBindingsOn(quantityLabel);
        executeBindingsOn(typeLabel);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): itemNameLabel
        flag 1 (0x2L): barcodeLabel
        flag 2 (0x4L): quantityLabel
        flag 3 (0x8L): typeLabel
        flag 4 (0x10L): payload
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
