/*
 * Implements the delivered-item card binding. The constructor maps the inflated layout into a slot
 * array, wires the children into the superclass fields and triggers a first full bind. setItem and
 * the child change callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits, reads the ParcelItemUiModel and its nested ParcelItem, writes values and,
 * on a full rebind, captions, then runs each child's pending bindings. The dirty bits are changed
 * inside synchronized (this) blocks.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items.ParcelItemUiModel;

public class ParcelSuccessfulDeliveryItemBindingImpl extends ParcelSuccessfulDeliveryItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are 14 slots: 0 is the card, 1 the ConstraintLayout, 2 the order-number TextView,
        // 3 to 9 the includes listed next, and 10 to 13 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Includes inside slot 1 fill slots in list order, so slot 3 is the status chip and slots
        // 4 to 9 are the six view_label includes. The constructor casts slot 4 to item name, 5 to
        // barcode, 6 to quantity, 7 to type, 8 to task id and 9 to contact.
        sIncludes.setIncludes(1, new String[]{"view_status_chip", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label"}, new int[]{3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.view_status_chip, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parcel_item_guide_start, 10);
        sViewsWithIds.put(R.id.parcel_item_guide_end, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.barrier, 13);
    }

    // bits 0x1-0x40: included bindings, 0x80: item, 0x100: full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree once and returns the 14-slot array that the private
     * constructor unpacks.
     */
    public ParcelSuccessfulDeliveryItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ParcelSuccessfulDeliveryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-parameter order here must match sIncludes and the superclass parameter
        // order; a swapped index would bind a value to the wrong label.
        super(bindingComponent, root, (LabelBinding) bindings[5], (LabelBinding) bindings[9], (MaterialCardView) bindings[0], (LabelBinding) bindings[4], (ViewStatusChipBinding) bindings[3], (LabelBinding) bindings[6], (TextView) bindings[2], (LabelBinding) bindings[8], (LabelBinding) bindings[7]);
        // Each included binding is registered as contained, so its rebind requests go through this
        // binding and it is run by executeBindingsOn below.
        setContainedBinding(this.barcodeLabel);
        setContainedBinding(this.contactLabel);
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // found.
        this.card.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.itemNameLabel);
        setContainedBinding(this.statusChip);
        setContainedBinding(this.quantityLabel);
        this.orderNumber.setTag(null);
        setContainedBinding(this.taskIdLabel);
        setContainedBinding(this.typeLabel);
        // The root keeps a reference to this binding so it can be looked up from the view.
        // invalidateAll then sets 0x100 and requests the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // All bits are replaced with 0x100. It lies inside the 0x180 mask, so it alone
            // rewrites both captions and item values, and the children are invalidated right
            // after.
            mDirtyFlags = 0x100L;
        }
        statusChip.invalidateAll();
        itemNameLabel.invalidateAll();
        barcodeLabel.invalidateAll();
        quantityLabel.invalidateAll();
        typeLabel.invalidateAll();
        taskIdLabel.invalidateAll();
        contactLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's bits are checked first, then each child in turn; the first child with
            // pending work makes the card report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChip.hasPendingBindings()) {
            return true;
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
        if (taskIdLabel.hasPendingBindings()) {
            return true;
        }
        if (contactLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 39 is accepted, the same id setItem notifies; other ids return false.
        if (39 == variableId) {
            setItem((ParcelItemUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable ParcelItemUiModel Item) {
        // The item is stored before bit 0x80 is set, so the pass it schedules reads this item.
        // Repeated calls before that pass collapse into one bind of the last item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        statusChip.setLifecycleOwner(owner);
        itemNameLabel.setLifecycleOwner(owner);
        barcodeLabel.setLifecycleOwner(owner);
        quantityLabel.setLifecycleOwner(owner);
        typeLabel.setLifecycleOwner(owner);
        taskIdLabel.setLifecycleOwner(owner);
        contactLabel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each child slot maps to one dirty bit, 1 << localFieldId; slot 3, the quantity label,
        // sets 0x8. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStatusChip((ViewStatusChipBinding) object, fieldId);
            case 1:
                return onChangeItemNameLabel((LabelBinding) object, fieldId);
            case 2:
                return onChangeBarcodeLabel((LabelBinding) object, fieldId);
            case 3:
                return onChangeQuantityLabel((LabelBinding) object, fieldId);
            case 4:
                return onChangeTypeLabel((LabelBinding) object, fieldId);
            case 5:
                return onChangeTaskIdLabel((LabelBinding) object, fieldId);
            case 6:
                return onChangeContactLabel((LabelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * All seven helpers follow one pattern: only fieldId 0 sets the bit and returns true, and any
     * other field id is ignored.
     */
    private boolean onChangeStatusChip(ViewStatusChipBinding StatusChip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemNameLabel(LabelBinding ItemNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBarcodeLabel(LabelBinding BarcodeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuantityLabel(LabelBinding QuantityLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTypeLabel(LabelBinding TypeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTaskIdLabel(LabelBinding TaskIdLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContactLabel(LabelBinding ContactLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change during this pass sets new bits
            // and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ParcelItemUiModel item = mItem;
        // 0x180 covers the item bit 0x80 and the full-rebind bit 0x100. After setItem alone, 0x80
        // & 0x180 = 0x80, so values are written but captions are not.
        long itemFlags = 0x180L & dirtyFlags;
        int itemOrderNumber = 0;
        String barcodeDisplay = null;
        String itemQuantityDisplay;
        String contactDisplay;
        int itemStatusTextRes;
        String typeDisplay;
        String itemName;
        String itemOrderNumberText;
        String taskIdDisplay;

        if (itemFlags != 0L) {
            int itemStatusTextColor;
            ParcelItem itemItem;
            // A null item gives null texts and 0 for both resource ids and for the sequence.
            if (item != null) {
                contactDisplay = item.getContact();
                itemStatusTextRes = item.getStatusLabelRes();
                itemOrderNumber = item.getSequence();
                taskIdDisplay = item.getTaskId();
                itemQuantityDisplay = item.getSequenceText();
                itemStatusTextColor = item.getStatusColorRes();
                itemItem = item.getItem();
            } else {
                itemStatusTextRes = 0;
                itemStatusTextColor = 0;
                itemItem = null;
                contactDisplay = null;
                taskIdDisplay = null;
                itemQuantityDisplay = null;
            }
            // The order text is built even for a null item, so order_nr is formatted with sequence
            // 0 rather than left blank.
            itemOrderNumberText = orderNumber.getResources().getString(R.string.order_nr, itemOrderNumber);
            // from here on the variable holds the status chip colour
            if (itemItem != null) {
                // Barcode, type and name come from the nested ParcelItem. When it is null they
                // stay null, while the other values from the item are still used.
                barcodeDisplay = itemItem.getBarcode();
                typeDisplay = itemItem.getType();
                itemName = itemItem.getName();
                itemOrderNumber = itemStatusTextColor;
            } else {
                itemOrderNumber = itemStatusTextColor;
                itemName = null;
                typeDisplay = null;
            }
        } else {
            itemStatusTextRes = 0;
            itemName = null;
            contactDisplay = null;
            itemOrderNumberText = null;
            itemQuantityDisplay = null;
            taskIdDisplay = null;
            typeDisplay = null;
        }
        // Captions never depend on the item, so they are set only on a full rebind (0x100).
        if ((dirtyFlags & 0x100L) != 0) {
            this.barcodeLabel.setLabel(getRoot().getResources().getString(R.string.barcode));
            this.contactLabel.setLabel(getRoot().getResources().getString(R.string.contact));
            this.itemNameLabel.setLabel(getRoot().getResources().getString(R.string.item_name));
            this.quantityLabel.setLabel(getRoot().getResources().getString(R.string.quantity));
            this.taskIdLabel.setLabel(getRoot().getResources().getString(R.string.task_id));
            this.typeLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        // Values are written only when the item or a full rebind is pending. Changes flagged by
        // children alone (0x1 to 0x40) skip this block.
        if (itemFlags != 0L) {
            this.barcodeLabel.setValue(barcodeDisplay);
            this.contactLabel.setValue(contactDisplay);
            this.itemNameLabel.setValue(itemName);
            this.statusChip.setColorRes(itemOrderNumber);
            this.statusChip.setTextRes(itemStatusTextRes);
            this.quantityLabel.setValue(itemQuantityDisplay);
            TextViewBindingAdapter.setText(orderNumber, itemOrderNumberText);
            this.taskIdLabel.setValue(taskIdDisplay);
            this.typeLabel.setValue(typeDisplay);
        }
        // Children then run their own bindings, so the values just set reach their views in this
        // pass.
        executeBindingsOn(statusChip);
        executeBindingsOn(itemNameLabel);
        executeBindingsOn(barcodeLabel);
        executeBindingsOn(quantityLabel);
        executeBindingsOn(typeLabel);
        executeBindingsOn(taskIdLabel);
        executeBindingsOn(contactLabel);
    }
}
