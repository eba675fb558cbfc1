/*
 * Binds a ParcelItemUiModel to a card made of a status chip, four nested LabelBinding rows and a
 * metadata RecyclerView. Setting the item, or a change reported by a nested binding, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits and
 * clears them, then writes the static captions and the item-derived values into the nested
 * bindings, and finally runs each nested binding's own pending work. Construction must map the
 * views first, then register the nested bindings, then call invalidateAll so that the first pass
 * fills everything.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel;

public class SimpleParcelItemBindingImpl extends SimpleParcelItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 binding slots. Slot 1, the inner ConstraintLayout, hosts five included
        // layouts in slots 2 to 6: one status chip and four label layouts. The three arrays are
        // parallel, so position k in each describes the same include.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_status_chip", "view_label", "view_label", "view_label", "view_label"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.view_status_chip, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label});
        // Views that only need an id go to slots 7 to 12. With slot 0 for the card, slot 1 for the
        // container and slots 2 to 6 for the includes, this fills all 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parcel_item_guide_start, 7);
        sViewsWithIds.put(R.id.parcel_item_guide_end, 8);
        sViewsWithIds.put(R.id.item_detail, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.item_metadata_list, 12);
    }

    public SimpleParcelItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 13 passed to mapBindings must equal the total number of slots, or the indexes
        // used below would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SimpleParcelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are matched to the super constructor by position, not by slot order. Swapping
        // two LabelBinding arguments still compiles but wires the wrong included layout to a
        // field.
        super(bindingComponent, root
            , (LabelBinding) bindings[4]
            , (MaterialCardView) bindings[0]
            , (RecyclerView) bindings[12]
            , (LabelBinding) bindings[3]
            , (ViewStatusChipBinding) bindings[2]
            , (LabelBinding) bindings[5]
            , (LabelBinding) bindings[6]
            );
        // Registers each nested binding as contained, so that its rebind requests go through this
        // binding.
        setContainedBinding(this.labelOne);
        // Clears the tags that mapBindings used to find these views.
        this.card.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.labelTwo);
        setContainedBinding(this.statusChip);
        setContainedBinding(this.weight);
        setContainedBinding(this.width);
        setRootTag(root);
        // Must run last, because invalidateAll touches the nested bindings that super assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x40 alone is enough, because 0x40 & 0x60 =
                // 0x40, which is nonzero, so the next pass writes both the captions and the item
                // values.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the nested bindings too, so a full refresh reaches every included view.
        statusChip.invalidateAll();
        labelTwo.invalidateAll();
        labelOne.invalidateAll();
        weight.invalidateAll();
        width.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock, then each nested binding in turn, and
        // returns true at the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChip.hasPendingBindings()) {
            return true;
        }
        if (labelTwo.hasPendingBindings()) {
            return true;
        }
        if (labelOne.hasPendingBindings()) {
            return true;
        }
        if (weight.hasPendingBindings()) {
            return true;
        }
        if (width.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 is the same id that setItem passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller that the variable does not belong to this layout.
        if (39 == variableId) {
            setItem((ParcelItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable ParcelItemUiModel Item) {
        // The value is stored before the bit is set, so the next executeBindings reads it. A null
        // item is allowed and leads to null values and zero resource ids being pushed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusChip.setLifecycleOwner(lifecycleOwner);
        labelTwo.setLifecycleOwner(lifecycleOwner);
        labelOne.setLifecycleOwner(lifecycleOwner);
        weight.setLifecycleOwner(lifecycleOwner);
        width.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 correspond to statusChip, labelTwo, labelOne, weight and width.
        // Each handler sets its own bit, from 0x1 to 0x10, only when fieldId is 0, and reports
        // true. Any other combination returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusChip((ViewStatusChipBinding) object, fieldId);
            case 1 :
                return onChangeLabelTwo((LabelBinding) object, fieldId);
            case 2 :
                return onChangeLabelOne((LabelBinding) object, fieldId);
            case 3 :
                return onChangeWeight((LabelBinding) object, fieldId);
            case 4 :
                return onChangeWidth((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusChip(ViewStatusChipBinding StatusChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelTwo(LabelBinding LabelTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelOne(LabelBinding LabelOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeight(LabelBinding Weight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidth(LabelBinding Width, int fieldId) {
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
        // Taking the snapshot and clearing under one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when item or item.getItem() is null, so old values get
        // replaced with null text and zero resource ids.
        String itemQuantityStat = null;
        ParcelItemUiModel item = mItem;
        String typeName = null;
        int statusChipTextRes = 0;
        int statusChipColorRes = 0;
        String itemBarcode = null;
        String itemName = null;

        // The captions come from string resources and change only on a full invalidation, never on
        // setItem alone.
        if ((dirtyFlags & 0x40L) != 0) {
            this.labelOne.setLabel(getRoot().getResources().getString(R.string.barcode));
            this.labelTwo.setLabel(getRoot().getResources().getString(R.string.item_name));
            this.weight.setLabel(getRoot().getResources().getString(R.string.quantity));
            this.width.setLabel(getRoot().getResources().getString(R.string.type));
        }
        // 0x60 is the item bit 0x20 combined with the invalidate bit 0x40. For example, after
        // setItem alone dirtyFlags is 0x20: the captions are skipped but the values are refreshed.
        // The nested-change bits 0x1 to 0x10 enter neither block.
        if ((dirtyFlags & 0x60L) != 0) {

            if (item != null) {
                // read item.stringRes
                statusChipTextRes = item.getStringRes();
                // read item.quantityStat
                itemQuantityStat = item.getQuantityStat();
                // read item.colorRes
                statusChipColorRes = item.getColorRes();
                // read item.item
                ParcelItem itemItem = item.getItem();

                if (itemItem != null) {
                    // read item.item.barcode
                    itemBarcode = itemItem.getBarcode();
                    // read item.item.type
                    typeName = itemItem.getType();
                    // read item.item.name
                    itemName = itemItem.getName();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.labelOne.setValue(itemBarcode);
            this.labelTwo.setValue(itemName);
            this.statusChip.setColorRes(statusChipColorRes);
            this.statusChip.setTextRes(statusChipTextRes);
            this.weight.setValue(itemQuantityStat);
            this.width.setValue(typeName);
        }
        // Runs after the nested inputs are set, so each nested binding renders its new label,
        // value or chip resources within this same pass.
        executeBindingsOn(statusChip);
        executeBindingsOn(labelTwo);
        executeBindingsOn(labelOne);
        executeBindingsOn(weight);
        executeBindingsOn(width);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
