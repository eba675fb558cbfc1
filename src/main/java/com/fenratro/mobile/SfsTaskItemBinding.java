/*
 * Holds one ship-from-store task row's seven text views for ViewDataBinding, along with the row's
 * item. A static inflate builds the row from row_sfs_tasks; setItem hands the row its data, and
 * getItem reads the stored field back.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.sfs.tasks.SfsTaskListUiModel;

/**
 * Base for a ship-from-store task row: customer, address, day, time window, tracking code, status
 * and notes.
 */
public abstract class SfsTaskItemBinding extends ViewDataBinding {

    /**
     * All seven row fields are TextViews, so the constructor's parameter order is the only thing
     * that maps each one to its view.
     */
    public final TextView txtNotes;
    public final TextView txtCustomerName;
    public final TextView txtDayLabel;
    public final TextView txtAddress;
    public final TextView txtStatus;
    public final TextView txtTrackingCode;
    public final TextView txtTimeWindow;

    /**
     * Public and mutable; null until assigned.
     */
    public SfsTaskListUiModel.SfsTaskItem mItem;

    public SfsTaskItemBinding(DataBindingComponent _bindingComponent, View _root, TextView txtNotes,
            TextView txtCustomerName, TextView txtDayLabel, TextView txtAddress, TextView txtStatus,
            TextView txtTrackingCode, TextView txtTimeWindow) {
        // 0 local fields, so ViewDataBinding allocates no listener slots and this row observes no
        // values for change notifications.
        super((Object) _bindingComponent, _root, 0);
        this.txtNotes = txtNotes;
        this.txtCustomerName = txtCustomerName;
        this.txtDayLabel = txtDayLabel;
        this.txtAddress = txtAddress;
        this.txtStatus = txtStatus;
        this.txtTrackingCode = txtTrackingCode;
        this.txtTimeWindow = txtTimeWindow;
    }

    /**
     * Abstract; the subclass decides whether and how the item reaches the texts.
     */
    public abstract void setItem(SfsTaskListUiModel.SfsTaskItem Item);

    /**
     * Returns mItem as it stands, which is null until something assigns it.
     */
    public SfsTaskListUiModel.SfsTaskItem getItem() {
        return mItem;
    }

    /**
     * Inflates row_sfs_tasks through ViewDataBinding.inflateInternal with the default
     * DataBindingComponent. With attachToRoot false, root only supplies layout parameters, as
     * RecyclerView adapters need.
     */
    public static SfsTaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SfsTaskItemBinding>inflateInternal(inflater, R.layout.row_sfs_tasks, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
