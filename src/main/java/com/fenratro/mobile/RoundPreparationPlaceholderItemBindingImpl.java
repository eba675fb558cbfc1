/*
 * Binds one placeholder row of the round preparation list. A PlaceholderParcelItemRecyclerItem set
 * through setItem or setVariable is unwrapped to its PlaceholderItemUiModel. executeBindings
 * writes the model's barcode, name, quantity, type, task id, round name and order number into five
 * label bindings and two text views, and sets the status chip's text. mDirtyFlags coordinates the
 * work: onFieldChange raises 0x1–0x20 for the included bindings, setItem raises 0x40 and
 * invalidateAll 0x80, each under the object lock. executeBindings snapshots and clears the bits,
 * rewrites captions only on 0x80 and values on 0x40 or 0x80, then runs every child binding.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.list.items.PlaceholderParcelItemRecyclerItem;
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundScanningItemUiModel;

public class RoundPreparationPlaceholderItemBindingImpl extends RoundPreparationPlaceholderItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 16 array slots: index 4 hosts five view_label includes at 6–10, index 1 hosts one
        // view_status_chip at 5, and 11–15 are id-only views such as the remove-item button.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(4,
                new String[] {"view_label", "view_label", "view_label", "view_label", "view_label"},
                new int[] {6, 7, 8, 9, 10},
                new int[] { com.fenratro.mobile.R.layout.view_label, com.fenratro.mobile.R.layout.view_label, com.fenratro.mobile.R.layout.view_label, com.fenratro.mobile.R.layout.view_label, com.fenratro.mobile.R.layout.view_label});
        sIncludes.setIncludes(1,
                new String[] {"view_status_chip"},
                new int[] {5},
                new int[] { com.fenratro.mobile.R.layout.view_status_chip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenratro.mobile.R.id.guide_start, 11);
        sViewsWithIds.put(com.fenratro.mobile.R.id.guide_end, 12);
        sViewsWithIds.put(com.fenratro.mobile.R.id.divider, 13);
        sViewsWithIds.put(com.fenratro.mobile.R.id.remove_item_divider, 14);
        sViewsWithIds.put(com.fenratro.mobile.R.id.btn_remove_item, 15);
    }

    /**
     * Receives views that are already resolved and hands them to the abstract base unchanged; it
     * does not map a view tree itself.
     */
    public RoundPreparationPlaceholderItemBindingImpl(DataBindingComponent bindingComponent, View root,
            LabelBinding barcodeLabel, MaterialButton removeItemButton, GridLayout gridLayout,
            ViewStatusChipBinding statusChip, LabelBinding itemNameLabel, LabelBinding quantityLabel,
            TextView titleText, TextView orderNumberText, LabelBinding taskIdLabel, LabelBinding typeLabel) {
        super(bindingComponent, root, barcodeLabel, removeItemButton, gridLayout, statusChip, itemNameLabel,
                quantityLabel, titleText, orderNumberText, taskIdLabel, typeLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assignment drops earlier bits, but 0x80 alone satisfies both the caption
                // check and the 0xc0 value mask in executeBindings.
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
        synchronized(this) {
            // Its own bits are checked under the lock first, then each child; the first child with
            // pending work returns true.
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
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Every included binding observes with the same owner as the row.
        statusChip.setLifecycleOwner(owner);
        itemNameLabel.setLifecycleOwner(owner);
        barcodeLabel.setLifecycleOwner(owner);
        quantityLabel.setLifecycleOwner(owner);
        typeLabel.setLifecycleOwner(owner);
        taskIdLabel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; other ids return false without touching state.
        if (23 == variableId) {
            setItem((com.fenratro.mobile.feature.rounds.preparation.list.items.PlaceholderParcelItemRecyclerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(com.fenratro.mobile.feature.rounds.preparation.list.items.PlaceholderParcelItemRecyclerItem Item) {
        // A null item is accepted and yields null values and order number 0 on the next bind.
        this.mItem = Item;
        synchronized(this) {
            // 0x40 marks the item dirty before listeners of id 23 are notified and a rebind is
            // scheduled.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0–5 picks the included binding. Only fieldId 0 counts, setting bits 0x1
        // through 0x20 in case order and returning true.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelBarcode((LabelBinding) object, fieldId);
            case 1 :
                return onChangeLabelItemName((LabelBinding) object, fieldId);
            case 2 :
                return onChangeStatusChip((ViewStatusChipBinding) object, fieldId);
            case 3 :
                return onChangeLabelTaskId((LabelBinding) object, fieldId);
            case 4 :
                return onChangeLabelQuantity((LabelBinding) object, fieldId);
            case 5 :
                return onChangeLabelType((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelBarcode(LabelBinding LabelBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelItemName(LabelBinding LabelItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusChip(ViewStatusChipBinding StatusChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelTaskId(LabelBinding LabelTaskId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelQuantity(LabelBinding LabelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelType(LabelBinding LabelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits raised during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeText = null;
        java.lang.String quantityText = null;
        java.lang.String title = null;
        RoundScanningItemUiModel.PlaceholderItemUiModel uiModel = null;
        java.lang.String orderText = null;
        int orderNumber = 0;
        java.lang.String taskIdText = null;
        java.lang.String itemName = null;
        int missingInfo = 0;
        PlaceholderParcelItemRecyclerItem item = mItem;
        java.lang.String barcodeText = null;

        // 0xc0 means a new item or a full invalidation; either one recomputes every item value.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (item != null) {
                    uiModel = item.getUiModel();
                }

                if (uiModel != null) {
                    itemName = uiModel.getItemName();
                    barcodeText = uiModel.getBarcode();
                    title = uiModel.getRoundName();
                    taskIdText = uiModel.getTaskId();
                    // The sequence number is a primitive int, so it stays 0 without a ui model.
                    // For example, sequence 3 formats order_nr with 3.
                    orderNumber = uiModel.getSequenceNr();
                    typeText = uiModel.getItemType();
                    quantityText = uiModel.getQuantity();
                }

                // Formatted even when the item or ui model is null, so the row then shows the
                // order_nr text with 0.
                orderText = ((this.orderNumberText.getResources().getString(com.fenratro.mobile.R.string.order_nr, Integer.valueOf(orderNumber))));
        }

        // Resolved only on a full invalidation; the chip's text is set to missing_information and
        // does not change with the item.
        missingInfo = ((dirtyFlags & 0x80L) != 0) ? com.fenratro.mobile.R.string.missing_information : 0;
        // Captions are constant and written only after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            this.barcodeLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.barcode));
            this.statusChip.setTextRes(missingInfo);
            this.itemNameLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.item_name));
            this.quantityLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.quantity));
            this.taskIdLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.task_id));
            this.typeLabel.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.type));
        }
        // Values follow the same 0xc0 mask as above, so they change on each new item as well as on
        // invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.barcodeLabel.setValue(barcodeText);
            this.itemNameLabel.setValue(itemName);
            this.quantityLabel.setValue(quantityText);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.orderNumberText, orderText);
            this.taskIdLabel.setValue(taskIdText);
            this.typeLabel.setValue(typeText);
        }
        // Children run last, so the captions and values just assigned are applied in this same
        // pass.
        executeBindingsOn(statusChip);
        executeBindingsOn(itemNameLabel);
        executeBindingsOn(barcodeLabel);
        executeBindingsOn(quantityLabel);
        executeBindingsOn(typeLabel);
        executeBindingsOn(taskIdLabel);
    }
    /**
     * Starts at 0 by Java default, so hasPendingBindings reports work of its own only after
     * invalidateAll, setItem or a child change raises a bit.
     */
    public long mDirtyFlags;
}
