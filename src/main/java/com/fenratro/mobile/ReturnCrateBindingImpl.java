/*
 * Fills a returned-crate layout from a Crate, a quantity and a date. The crate's item, task and
 * driver supply the values of the label rows and the round-name text, the quantity sets the chip
 * color, and the date fills the date row. Each setter sets its own bit in mDirtyFlags and requests
 * a rebind; executeBindings takes the bits and writes only the affected views. The nine included
 * LabelBinding rows are driven through their own setLabel and setValue, and their pending bindings
 * run at the end of the same pass. invalidateAll and setLifecycleOwner forward to every row.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

public class ReturnCrateBindingImpl extends ReturnCrateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots in total: the nine view_label rows sit inside the view at slot 1, at indices 4
        // to 12, and barrier and divider views take slots 13 to 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label,
                com.fenratro.mobile.R.layout.view_label});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.divider_top, 14);
        sViewsWithIds.put(R.id.barrier1, 15);
        sViewsWithIds.put(R.id.barrier2, 16);
        sViewsWithIds.put(R.id.barrier3, 17);
        sViewsWithIds.put(R.id.barrier4, 18);
    }

    /**
     * Receives views that already exist rather than mapping them from a root here.
     */
    public ReturnCrateBindingImpl(DataBindingComponent bindingComponent, View root, LabelBinding barcodeLabel, Chip chip,
            LabelBinding clientLabel, LabelBinding dateLabel, LabelBinding driverLabel, TextView valueText,
            LabelBinding quantityLabel, LabelBinding sequenceLabel, LabelBinding serviceTypeLabel,
            LabelBinding taskIdLabel, LabelBinding typeLabel) {
        super(bindingComponent, root, barcodeLabel, chip, clientLabel, dateLabel, driverLabel, valueText,
                quantityLabel, sequenceLabel, serviceTypeLabel, taskIdLabel, typeLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 alone triggers the label text, the value and the chip blocks, because
                // it is part of the 0x900, 0xa00 and 0xc00 masks.
                mDirtyFlags = 0x800L;
        }
        // Each included row is invalidated too, so a full refresh also redraws the rows' own
        // bindings.
        barcodeLabel.invalidateAll();
        quantityLabel.invalidateAll();
        typeLabel.invalidateAll();
        clientLabel.invalidateAll();
        taskIdLabel.invalidateAll();
        driverLabel.invalidateAll();
        serviceTypeLabel.invalidateAll();
        dateLabel.invalidateAll();
        sequenceLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or any of the nine rows still has work queued.
        if (barcodeLabel.hasPendingBindings()) {
            return true;
        }
        if (quantityLabel.hasPendingBindings()) {
            return true;
        }
        if (typeLabel.hasPendingBindings()) {
            return true;
        }
        if (clientLabel.hasPendingBindings()) {
            return true;
        }
        if (taskIdLabel.hasPendingBindings()) {
            return true;
        }
        if (driverLabel.hasPendingBindings()) {
            return true;
        }
        if (serviceTypeLabel.hasPendingBindings()) {
            return true;
        }
        if (dateLabel.hasPendingBindings()) {
            return true;
        }
        if (sequenceLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 23, 34 and 3 are crate, quantity and date; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setCrate((com.fenratro.core.model.Crate) variable);
        }
        else if (34 == variableId) {
            setQuantity((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCrate(@Nullable com.fenratro.core.model.Crate Crate) {
        this.mCrate = Crate;
        synchronized(this) {
            // Bit 0x100 together with 0x800 forms mask 0x900, the gate for every crate-derived
            // value.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setQuantity(@Nullable java.lang.Integer Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            // Quantity bit 0x200 is tested only in mask 0xa00, so a new quantity recolors the chip
            // and touches no label.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            // Date bit 0x400 is tested only in mask 0xc00, which updates only the date row.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to each row lets any LiveData inside the rows be observed with
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        barcodeLabel.setLifecycleOwner(lifecycleOwner);
        quantityLabel.setLifecycleOwner(lifecycleOwner);
        typeLabel.setLifecycleOwner(lifecycleOwner);
        clientLabel.setLifecycleOwner(lifecycleOwner);
        taskIdLabel.setLifecycleOwner(lifecycleOwner);
        driverLabel.setLifecycleOwner(lifecycleOwner);
        serviceTypeLabel.setLifecycleOwner(lifecycleOwner);
        dateLabel.setLifecycleOwner(lifecycleOwner);
        sequenceLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 7 are the label rows in the order given in the flag mapping below; a change
        // reported by a row sets that row's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeBarcodeLabel((LabelBinding) object, fieldId);
            case 1 :
                return onChangeQuantityLabel((LabelBinding) object, fieldId);
            case 2 :
                return onChangeTypeLabel((LabelBinding) object, fieldId);
            case 3 :
                return onChangeClientLabel((LabelBinding) object, fieldId);
            case 4 :
                return onChangeTaskIdLabel((LabelBinding) object, fieldId);
            case 5 :
                return onChangeDriverLabel((LabelBinding) object, fieldId);
            case 6 :
                return onChangeServiceTypeLabel((LabelBinding) object, fieldId);
            case 7 :
                return onChangeDateLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarcodeLabel(LabelBinding BarcodeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantityLabel(LabelBinding QuantityLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeLabel(LabelBinding TypeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClientLabel(LabelBinding ClientLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskIdLabel(LabelBinding TaskIdLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDriverLabel(LabelBinding DriverLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceTypeLabel(LabelBinding ServiceTypeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateLabel(LabelBinding DateLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        com.fenratro.core.model.Crate crate = mCrate;
        java.lang.Integer quantity = mQuantity;
        java.lang.String date = mDate;
        java.lang.String quantityString = null;
        java.lang.String crateItemBarcode = null;
        java.lang.String crateItemType = null;
        java.lang.String driverFullName = null;
        java.lang.String crateTaskTaskId = null;
        com.fenratro.core.model.CrateTask crateTask = null;
        java.lang.String crateTaskSequence = null;
        com.fenratro.core.model.CrateItem crateItem = null;
        com.fenratro.core.model.Driver driver = null;
        java.lang.String crateTaskRoundName = null;
        java.lang.String crateTaskType = null;
        java.lang.String crateTaskClient = null;

        // Runs for a new crate or a full refresh. A null crate leaves the item, task and driver
        // null, so every crate-derived value stays null.
        if ((dirtyFlags & 0x900L) != 0) {



                if (crate != null) {
                    // read crate.item
                    crateItem = crate.getItem();
                    // read crate.task
                    crateTask = crate.getTask();
                    // read crate.driver
                    driver = crate.getDriver();
                }


                // Example: returnedQuantity 3 and quantity 10 give "3/10"; with returnedQuantity
                // null the result is "0/10".
                if (crateItem != null) {
                    // read crate.item.barcode
                    crateItemBarcode = crateItem.getBarcode();
                    // read crate.item.returnedQuantity
                    java.lang.Integer crateItemReturnedQuantity = crateItem.getReturnedQuantity();
                    // read crate.item.quantity
                    java.lang.Integer crateItemQuantity = crateItem.getQuantity();


                    // "returned/total", missing values counted as 0
                    quantityString = (crateItemReturnedQuantity != null ? crateItemReturnedQuantity.intValue() : 0) + "/" + (crateItemQuantity != null ? crateItemQuantity.intValue() : 0);
                    // read crate.item.type
                    crateItemType = crateItem.getType();
                }


                // A null task leaves the task id, client, sequence, type and round name null, and
                // each is written to its view as null.
                if (crateTask != null) {
                    // read crate.task.taskId
                    crateTaskTaskId = crateTask.getTaskId();
                    // read crate.task.client
                    crateTaskClient = crateTask.getClient();
                    // read crate.task.sequence
                    crateTaskSequence = crateTask.getSequence();
                    // read crate.task.type
                    crateTaskType = crateTask.getType();
                    // read crate.task.roundName
                    crateTaskRoundName = crateTask.getRoundName();
                }


                if (driver != null) {
                    // read crate.driver.fullName
                    driverFullName = driver.getFullName();
                }
        }
        // The label titles come from string resources and are set only on a full refresh, because
        // they never depend on the variables.
        if ((dirtyFlags & 0x800L) != 0) {

            this.barcodeLabel.setLabel(getRoot().getResources().getString(R.string.barcode));
            this.clientLabel.setLabel(getRoot().getResources().getString(R.string.client));
            this.dateLabel.setLabel(getRoot().getResources().getString(R.string.planned_delivery_date));
            this.driverLabel.setLabel(getRoot().getResources().getString(R.string.driver));
            this.quantityLabel.setLabel(getRoot().getResources().getString(R.string.returned_quantity));
            this.sequenceLabel.setLabel(getRoot().getResources().getString(R.string.sequence));
            this.serviceTypeLabel.setLabel(getRoot().getResources().getString(R.string.service_type));
            this.taskIdLabel.setLabel(getRoot().getResources().getString(R.string.task_id));
            this.typeLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        // Uses the same 0x900 mask as the read block above, so values are written only in a pass
        // where they were just read.
        if ((dirtyFlags & 0x900L) != 0) {

            this.barcodeLabel.setValue(crateItemBarcode);
            this.clientLabel.setValue(crateTaskClient);
            this.driverLabel.setValue(driverFullName);
            // The round name goes to the plain valueText view, not to a label row.
            TextViewBindingAdapter.setText(this.valueText, crateTaskRoundName);
            this.quantityLabel.setValue(quantityString);
            this.sequenceLabel.setValue(crateTaskSequence);
            this.serviceTypeLabel.setValue(crateTaskType);
            this.taskIdLabel.setValue(crateTaskTaskId);
            this.typeLabel.setValue(crateItemType);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // The boxed quantity is passed as it is, so a null quantity reaches the chip color
            // adapter unchanged.
            com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt.setChipBackgroundColorRes(this.chip, quantity);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.dateLabel.setValue(date);
        }
        // Runs each row's pending bindings after its setLabel and setValue calls, so the new text
        // shows in this same pass.
        executeBindingsOn(barcodeLabel);
        executeBindingsOn(quantityLabel);
        executeBindingsOn(typeLabel);
        executeBindingsOn(clientLabel);
        executeBindingsOn(taskIdLabel);
        executeBindingsOn(driverLabel);
        executeBindingsOn(serviceTypeLabel);
        executeBindingsOn(dateLabel);
        executeBindingsOn(sequenceLabel);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): barcodeLabel
        flag 1 (0x2L): quantityLabel
        flag 2 (0x4L): typeLabel
        flag 3 (0x8L): clientLabel
        flag 4 (0x10L): taskIdLabel
        flag 5 (0x20L): driverLabel
        flag 6 (0x40L): serviceTypeLabel
        flag 7 (0x80L): dateLabel
        flag 8 (0x100L): crate
        flag 9 (0x200L): quantity
        flag 10 (0x400L): date
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
