package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem;

/**
 * Base type for a service row with three labels, a status chip and a nested list. The count, item
 * and visible variables are all nullable.
 */
public abstract class ServiceItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LabelBinding primaryLabel;
    public final TextView titleView;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final LabelBinding secondaryLabel;
    public final ViewStatusChipBinding statusChip;
    public final LabelBinding tertiaryLabel;
    // variables
    public Integer mCount;
    public TaskDetailListItem.ServiceItem mItem;
    public Boolean mVisible;

    static {
        // Set once when the class loads, and shared by all instances.
        DEFAULT_VALUE = 0;
    }

    public ServiceItemBinding(DataBindingComponent _bindingComponent, View _root
        , LabelBinding primaryLabel
        , TextView titleView
        , ImageView iconView
        , RecyclerView recyclerView
        , LabelBinding secondaryLabel
        , ViewStatusChipBinding statusChip
        , LabelBinding tertiaryLabel
    ) {
        // The 4 is the number of local field ids observed, one per included binding.
        super((Object) _bindingComponent, _root, 4);
        this.primaryLabel = primaryLabel;
        this.titleView = titleView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.secondaryLabel = secondaryLabel;
        this.statusChip = statusChip;
        this.tertiaryLabel = tertiaryLabel;
    }

    public abstract void setItem(TaskDetailListItem.ServiceItem item);

    /**
     * Boxed, so null is a valid count.
     */
    public abstract void setCount(Integer count);

    public abstract void setVisible(Boolean visible);
}
