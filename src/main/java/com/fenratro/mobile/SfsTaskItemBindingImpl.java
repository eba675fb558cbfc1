/*
 * Fills six text views of a task list row from one SfsTaskItem. setItem, also reached through
 * setVariable with id 23, stores the item, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings then copies the item's day label, notes, time window, customer
 * name, address and tracking code into their views. No field of the item is observed, so a change
 * inside an item only shows after setItem or invalidateAll.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class SfsTaskItemBindingImpl extends SfsTaskItemBinding  {

    /**
     * Binding slots 7 to 12 for id-only views of the row layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgTaskId, 7);
        sViewsWithIds.put(R.id.txtTimeWindowLabel, 8);
        sViewsWithIds.put(R.id.txtDateLabel, 9);
        sViewsWithIds.put(R.id.txtCarrierLabel, 10);
        sViewsWithIds.put(R.id.txtStatusLabel, 11);
        sViewsWithIds.put(R.id.txtStatus, 12);
    }

    /**
     * Takes views the caller already resolved and hands them straight to the superclass; it does
     * not call invalidateAll, so nothing is pending until setItem or invalidateAll runs.
     */
    public SfsTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView txtNotes,
            TextView txtCustomerName, TextView txtDayLabel, TextView txtAddress, TextView txtStatus,
            TextView txtTrackingCode, TextView txtTimeWindow) {
        super(bindingComponent, root, txtNotes, txtCustomerName, txtDayLabel, txtAddress, txtStatus, txtTrackingCode,
                txtTimeWindow);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so a full refresh rewrites
                // all six texts.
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
        // Any id other than 23 returns false and leaves the item unchanged.
        if (23 == variableId) {
            setItem((com.fenratro.mobile.feature.sfs.tasks.SfsTaskListUiModel.SfsTaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(com.fenratro.mobile.feature.sfs.tasks.SfsTaskListUiModel.SfsTaskItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 23, the same id setVariable accepts, to property observers of this binding.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row observes no fields, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDayLabel = null;
        java.lang.String itemNotes = null;
        java.lang.String itemTimeWindow = null;
        com.fenratro.mobile.feature.sfs.tasks.SfsTaskListUiModel.SfsTaskItem item = mItem;
        java.lang.String itemCustomerName = null;
        java.lang.String itemAddress = null;
        java.lang.String itemTrackingCode = null;

        // Mask 0x3 covers a new item (0x1) and a full refresh (0x2); with a null item all six
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.dayLabel
                    itemDayLabel = item.getDayLabel();
                    // read item.notes
                    itemNotes = item.getNotes();
                    // read item.timeWindow
                    itemTimeWindow = item.getTimeWindow();
                    // read item.customerName
                    itemCustomerName = item.getCustomerName();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.trackingCode
                    itemTrackingCode = item.getTrackingCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets the value read above, so binding a null item blanks all six views in
            // one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotes, itemNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustomerName, itemCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDayLabel, itemDayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTrackingCode, itemTrackingCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeWindow, itemTimeWindow);
        }
    }
    // dirty flag
    public  long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
