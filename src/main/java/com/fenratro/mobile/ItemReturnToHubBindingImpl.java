/*
 * Binds a ReturnToHubItemRecyclerItem to a return-to-hub list row. Its UI model supplies the order
 * number, the completion checkbox, the status chip and five labelled values: barcode, item name,
 * quantity, task id and type. Views and included bindings are passed straight to the constructor.
 * The static tables record slots for one status chip included under slot 1 and five labels under
 * slot 4. setItem and invalidateAll raise bits in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, writes values and captions, then runs each included binding's pending
 * work.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubItemStatus;
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubItemUiModel;
import com.fenratro.mobile.feature.rounds.completion.returntohub.items.ReturnToHubItemRecyclerItem;

public class ItemReturnToHubBindingImpl extends ItemReturnToHubBinding {

    /**
     * Fifteen slots: the status chip lands in slot 5 under slot 1, the five labels in slots 6 to
     * 10 under slot 4, and id-matched views in slots 11 to 14.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1,
            new String[] {"view_status_chip"},
            new int[] {5},
            new int[] {R.layout.view_status_chip});
        sIncludes.setIncludes(4,
            new String[] {"view_label", "view_label", "view_label", "view_label", "view_label"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 11);
        sViewsWithIds.put(R.id.guide_end, 12);
        sViewsWithIds.put(R.id.chevron, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }

    public ItemReturnToHubBindingImpl(DataBindingComponent bindingComponent, View root
            , LabelBinding barcodeLabel
            , CheckBox selectionBox
            , GridLayout contentGrid
            , LabelBinding itemNameLabel
            , TextView orderNumberText
            , LabelBinding quantityLabel
            , ViewStatusChipBinding statusChip
            , LabelBinding taskIdLabel
            , LabelBinding typeLabel
    ) {
        super(bindingComponent, root, barcodeLabel, selectionBox, contentGrid, itemNameLabel, orderNumberText,
                quantityLabel, statusChip, taskIdLabel, typeLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 7 alone and replaces earlier bits. The item mask 0xc0 in executeBindings
            // covers bit 7, so values and captions are both refreshed.
            mDirtyFlags = 0x80L;
        }
        statusChip.invalidateAll();
        itemNameLabel.invalidateAll();
        barcodeLabel.invalidateAll();
        quantityLabel.invalidateAll();
        typeLabel.invalidateAll();
        taskIdLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own dirty bits are checked first, under the lock; otherwise the row is pending if any of
        // the six included bindings is.
        synchronized (this) {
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 maps to setItem; other ids return false and leave state unchanged.
        if (23 == variableId) {
            setItem((ReturnToHubItemRecyclerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(ReturnToHubItemRecyclerItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 6 marks a new item. A null item is accepted and shows empty values, an unchecked
            // box and order number 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 are the five labels and 5 is the status chip. Each handler raises
        // bit 1 << id when field id 0 changes; for example 3 raises 0x8 for typeLabel.
        switch (localFieldId) {
            case 0 :
                return onChangeBarcodeLabel((LabelBinding) object, fieldId);
            case 1 :
                return onChangeItemNameLabel((LabelBinding) object, fieldId);
            case 2 :
                return onChangeQuantityLabel((LabelBinding) object, fieldId);
            case 3 :
                return onChangeTypeLabel((LabelBinding) object, fieldId);
            case 4 :
                return onChangeTaskIdLabel((LabelBinding) object, fieldId);
            case 5 :
                return onChangeStatusChip((ViewStatusChipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarcodeLabel(LabelBinding BarcodeLabel, int fieldId) {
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
    private boolean onChangeQuantityLabel(LabelBinding QuantityLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeLabel(LabelBinding TypeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskIdLabel(LabelBinding TaskIdLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusChip(ViewStatusChipBinding StatusChip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed to every included binding, so all of them observe under the same
        // lifecycle as the row.
        super.setLifecycleOwner(owner);
        statusChip.setLifecycleOwner(owner);
        itemNameLabel.setLifecycleOwner(owner);
        barcodeLabel.setLifecycleOwner(owner);
        quantityLabel.setLifecycleOwner(owner);
        typeLabel.setLifecycleOwner(owner);
        taskIdLabel.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step keeps bits raised during this pass for a later
        // rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReturnToHubItemRecyclerItem item = mItem;
        // Bits 6 and 7 both select the item branch, so setItem (0x40) and invalidateAll (0x80)
        // each recompute every value.
        long itemFlags = dirtyFlags & 0xc0L;
        int fallbackOrderNr = 0;
        String formattedOrderNr = null;
        String itemName;
        boolean isComplete;
        String itemBarcode;
        String itemQuantityLabel;
        String itemTaskId;
        Integer orderNr;
        String itemType;
        int itemStatusTextRes;
        int itemStatusColorRes;
        boolean orderNrNull;

        if (itemFlags != 0L) {
            ReturnToHubItemUiModel uiModel;
            if (item != null) {
                // uiModel is null both when there is no item and when the item has no model; both
                // cases take the fallback values below.
                uiModel = item.getUiModel();
            } else {
                uiModel = null;
            }
            ReturnToHubItemStatus status;
            if (uiModel != null) {
                status = uiModel.getStatus();
                itemName = uiModel.getItemName();
                isComplete = uiModel.isComplete();
                itemBarcode = uiModel.getBarcode();
                itemQuantityLabel = uiModel.getQuantityLabel();
                itemTaskId = uiModel.getTaskId();
                orderNr = uiModel.getOrderNr();
                itemType = uiModel.getItemType();
            } else {
                isComplete = false;
                itemType = null;
                itemTaskId = null;
                orderNr = null;
                status = null;
                itemName = null;
                itemBarcode = null;
                itemQuantityLabel = null;
            }
            // A missing status gives text and colour resource 0.
            if (status != null) {
                itemStatusTextRes = status.getTextRes();
                itemStatusColorRes = status.getColorRes();
            } else {
                itemStatusTextRes = 0;
                itemStatusColorRes = 0;
            }
            orderNrNull = orderNr == null;
            if (itemFlags != 0L) {
                // Whether the order number is null is recorded as 0x200 (null) or 0x100 (present),
                // but only in the local copy, since mDirtyFlags was already cleared.
                dirtyFlags |= orderNrNull ? 0x200L : 0x100L;
            }
        } else {
            itemStatusTextRes = 0;
            itemStatusColorRes = 0;
            orderNrNull = false;
            isComplete = false;
            itemType = null;
            itemTaskId = null;
            orderNr = null;
            itemName = null;
            itemBarcode = null;
            itemQuantityLabel = null;
        }
        // valueFlags uses the same mask as itemFlags, so whenever this branch runs, orderNrNull
        // was computed in this pass and intValue is called only on a non-null number.
        long valueFlags = dirtyFlags & 0xc0L;
        if (valueFlags != 0L) {
            // a missing order number is shown as 0
            int displayedOrderNr = !orderNrNull ? orderNr.intValue() : fallbackOrderNr;
            // Example: orderNr 42 formats R.string.order_nr with 42 for the order-number text
            // view.
            formattedOrderNr = orderNumberText.getResources().getString(R.string.order_nr, Integer.valueOf(displayedOrderNr));
        }
        // Captions depend only on resources, so they are set only when bit 7 is present, that is
        // after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            barcodeLabel.setLabel(getRoot().getResources().getString(R.string.barcode));
            itemNameLabel.setLabel(getRoot().getResources().getString(R.string.item_name));
            quantityLabel.setLabel(getRoot().getResources().getString(R.string.quantity));
            taskIdLabel.setLabel(getRoot().getResources().getString(R.string.task_id));
            typeLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        if (valueFlags != 0L) {
            // Every value, nulls included, is written on each item or full pass, so values from a
            // previous item are always overwritten.
            barcodeLabel.setValue(itemBarcode);
            CompoundButtonBindingAdapter.setChecked(this.selectionBox, isComplete);
            itemNameLabel.setValue(itemName);
            TextViewBindingAdapter.setText(this.orderNumberText, formattedOrderNr);
            quantityLabel.setValue(itemQuantityLabel);
            statusChip.setColorRes(itemStatusColorRes);
            statusChip.setTextRes(itemStatusTextRes);
            taskIdLabel.setValue(itemTaskId);
            typeLabel.setValue(itemType);
        }
        // Included bindings run in this same pass, so the values just set reach their views at
        // once.
        executeBindingsOn(statusChip);
        executeBindingsOn(itemNameLabel);
        executeBindingsOn(barcodeLabel);
        executeBindingsOn(quantityLabel);
        executeBindingsOn(typeLabel);
        executeBindingsOn(taskIdLabel);
    }

    // bits 0-5: included bindings changed, bit 6: item changed, bit 7: static labels
    public long mDirtyFlags;
}
