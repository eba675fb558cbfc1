/*
 * Binds a received ItemUiModel into a card of three included label rows for quantity, item name
 * and barcode. setItem ORs a bit into mDirtyFlags and requests a rebind, and so does any included
 * label that reports a whole-object change. executeBindings takes and clears the bits. It sets the
 * fixed captions only on a full invalidate and pushes the item values when the item changes or on
 * a full invalidate. It then flushes each included label.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel;

public class ReceiveRoundItemBindingImpl extends ReceiveRoundItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding indices: index 1 holds three view_label includes at indices 2 to 4, and
        // the start and end guides at indices 5 and 6 are found by their ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_label", "view_label", "view_label"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_label, R.layout.view_label,
                R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.received_item_guide_start, 5);
        sViewsWithIds.put(R.id.received_item_guide_end, 6);
    }

    public ReceiveRoundItemBindingImpl(DataBindingComponent component, View view, LabelBinding quantityLabel,
            MaterialCardView card, LabelBinding itemNameLabel, LabelBinding barcodeLabel) {
        super(component, view, quantityLabel, card, itemNameLabel, barcodeLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x10. Because 0x10 also passes the 0x18 item
                // test, a full invalidate rebinds both the captions and the values.
                mDirtyFlags = 0x10L;
        }
        itemNameLabel.invalidateAll();
        quantityLabel.invalidateAll();
        barcodeLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemNameLabel.hasPendingBindings()) {
            return true;
        }
        if (quantityLabel.hasPendingBindings()) {
            return true;
        }
        if (barcodeLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 23 is accepted; other ids return false, and a value of the wrong type throws
            // ClassCastException.
            if (23 == variableId) {
                setItem((ReceiveTaskViewModel.ItemUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setItem(ReceiveTaskViewModel.ItemUiModel Item) {
        // The item is stored before its 0x8 bit is set. A null item makes the next pass push null
        // into all three values.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemNameLabel.setLifecycleOwner(lifecycleOwner);
        quantityLabel.setLifecycleOwner(lifecycleOwner);
        barcodeLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 map to the three included labels; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedItemName((LabelBinding) object, fieldId);
            case 1 :
                return onChangeIncludedQuantityLabel((LabelBinding) object, fieldId);
            case 2 :
                return onChangeIncludedBarcodeLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedItemName(LabelBinding IncludedItemName, int fieldId) {
        // Only BR._all marks the bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedQuantityLabel(LabelBinding IncludedQuantityLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBarcodeLabel(LabelBinding IncludedBarcodeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by a setter during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemQuantity = null;
        java.lang.String itemItemBarcode = null;
        java.lang.String itemItemName = null;
        ReceiveTaskViewModel.ItemUiModel item = mItem;

        // 0x18 is 0x8 (item set) or 0x10 (full invalidate). Flags of 0x8 alone re-read the item
        // but leave the captions untouched.
        if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    // read item.quantity
                    itemQuantity = item.getQuantity();
                    // read item.barcode
                    itemItemBarcode = item.getBarcode();
                    // read item.name
                    itemItemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.quantityLabel.setLabel(getRoot().getResources().getString(R.string.quantity));
            this.itemNameLabel.setLabel(getRoot().getResources().getString(R.string.item_name));
            this.barcodeLabel.setLabel(getRoot().getResources().getString(R.string.barcode));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.quantityLabel.setValue(itemQuantity);
            this.itemNameLabel.setValue(itemItemName);
            this.barcodeLabel.setValue(itemItemBarcode);
        }
        // Flushes the included labels so the new captions and values reach their views in this
        // pass.
        executeBindingsOn(itemNameLabel);
        executeBindingsOn(quantityLabel);
        executeBindingsOn(barcodeLabel);
    }
    // dirty flags: 0x1-0x4 included labels, 0x8 item, 0x10 constant labels
    public long mDirtyFlags;
}
