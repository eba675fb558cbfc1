/*
 * Holds the views and included bindings of a service item layout, and declares three setters
 * (item, count and visibility) whose binding work is done by a subclass.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem;

public abstract class ServiceItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LabelBinding serviceLabel;
    public final TextView orderNumberView;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final LabelBinding serviceNameLabel;
    public final ViewStatusChipBinding statusChip;
    public final LabelBinding taskIdLabel;
    // variables
    public Integer mCount;
    public TaskDetailListItem.ServiceItem mItem;
    /**
     * mCount and mVisible are boxed types, so each stays null until its setter stores a value.
     */
    public Boolean mVisible;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Receives views and include bindings that the subclass has already resolved, and only stores
     * them.
     */
    public ServiceItemBinding(DataBindingComponent _bindingComponent, View _root
        , LabelBinding serviceLabel
        , TextView orderNumberView
        , ImageView iconView
        , RecyclerView recyclerView
        , LabelBinding serviceNameLabel
        , ViewStatusChipBinding statusChip
        , LabelBinding taskIdLabel
    ) {
        // 4 is the number of locally observed fields that the subclass may register.
        super((Object) _bindingComponent, _root, 4);
        this.serviceLabel = serviceLabel;
        this.orderNumberView = orderNumberView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.serviceNameLabel = serviceNameLabel;
        this.statusChip = statusChip;
        this.taskIdLabel = taskIdLabel;
    }

    public abstract void setItem(TaskDetailListItem.ServiceItem item);

    public abstract void setCount(Integer count);

    /**
     * A Boolean parameter lets callers pass null as well as true or false.
     */
    public abstract void setVisible(Boolean visible);
}
