/*
 * Fills one task detail row, showing the item's ParcelItem name, barcode and type in three
 * included label layouts. On a full refresh it also sets the labels' captions from string
 * resources. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits, updates only the affected labels, then runs the three included
 * bindings. Lifecycle owner, invalidation and pending checks are forwarded to the labels so the
 * row acts as one unit.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskDetailItemUiModel;

public class CreateRoundTaskDetailItemBindingImpl extends CreateRoundTaskDetailItemBinding {

    /**
     * There are seven slots. Slot 1, the inner ConstraintLayout, holds three view_label includes
     * in slots 2, 3 and 4. The barrier and the checkbox are found by id and land in slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"view_label", "view_label", "view_label"},
                new int[]{2, 3, 4},
                new int[]{R.layout.view_label, R.layout.view_label, R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.scanned_checkbox, 6);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 are the item-name, barcode and type labels, 0x8 is the item, and 0x10
     * is a full refresh. The starting value -1 marks everything dirty until invalidateAll sets
     * exactly 0x10.
     */
    public long mDirtyFlags = -1L;

    public CreateRoundTaskDetailItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CreateRoundTaskDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the barcode label and slot 2 the item-name label, which is not their slot
        // order. Swapping them would show each value under the other caption.
        super(bindingComponent, root, (LabelBinding) bindings[3], (LabelBinding) bindings[2], (View) bindings[6], (LabelBinding) bindings[4]);
        Barrier barrier = (Barrier) bindings[5];
        setContainedBinding(this.barcodeLabel);

        setContainedBinding(this.itemNameLabel);

        ((MaterialCardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        setContainedBinding(this.typeLabel);

        setRootTag(root);
        // The first pass is a full refresh, so the captions get set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x10 and invalidates all three labels as well.
            mDirtyFlags = 16;
        }
        itemNameLabel.invalidateAll();
        barcodeLabel.invalidateAll();
        typeLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        if (typeLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted, and it goes through setItem. Other ids return false.
        if (17 == variableId) {
            setItem((CreateRoundTaskDetailItemUiModel.Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field ids 0, 1 and 2 are the item-name, barcode and type labels. This order differs
     * from their slot order.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemNameLabel((LabelBinding) object, fieldId);
            case 1:
                return onChangeBarcodeLabel((LabelBinding) object, fieldId);
            case 2:
                return onChangeTypeLabel((LabelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets this label's bit. Bits 0x1, 0x2 and 0x4 appear in neither mask in
     * executeBindings, so a label change just leads to the executeBindingsOn calls at the end.
     */
    private boolean onChangeItemNameLabel(LabelBinding ItemNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBarcodeLabel(LabelBinding BarcodeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTypeLabel(LabelBinding TypeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemNameLabel.setLifecycleOwner(lifecycleOwner);
        barcodeLabel.setLifecycleOwner(lifecycleOwner);
        typeLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String parcelItemName = null;
        String parcelItemBarcode = null;
        ParcelItem parcelItem = null;
        String parcelItemType = null;
        CreateRoundTaskDetailItemUiModel.Item item = mItem;

        // 0x18 means the item changed or a full refresh. If the item is null, or its getItem
        // returns null, all three values stay null and are still pushed to the labels.
        if ((dirtyFlags & 0x18L) != 0) {

                if (item != null) {
                    // read item.parcelItem
                    parcelItem = item.getItem();
                }

                if (parcelItem != null) {
                    // read item.parcelItem.name
                    parcelItemName = parcelItem.getName();
                    // read item.parcelItem.barcode
                    parcelItemBarcode = parcelItem.getBarcode();
                    // read item.parcelItem.type
                    parcelItemType = parcelItem.getType();
                }
        }
        // Captions come from resources and never change with the item, so they are set only on a
        // full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.barcodeLabel.setLabel(getRoot().getResources().getString(R.string.barcode));
            this.itemNameLabel.setLabel(getRoot().getResources().getString(R.string.item_name));
            this.typeLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.barcodeLabel.setValue(parcelItemBarcode);
            this.itemNameLabel.setValue(parcelItemName);
            this.typeLabel.setValue(parcelItemType);
        }
        // The labels run after their caption and value have been pushed, in the same order used by
        // the other forwarding calls.
        executeBindingsOn(itemNameLabel);
        executeBindingsOn(barcodeLabel);
        executeBindingsOn(typeLabel);
    }

    /**
     * Stores the item and sets 0x8, which hits the 0x18 mask. Only the three values are refreshed,
     * not the captions.
     */
    @Override
    public final void setItem(@Nullable CreateRoundTaskDetailItemUiModel.Item item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
