/*
 * Declares the views and included bindings of a service detail item layout, together with the item
 * variable that ServiceDetailItemBindingImpl binds into them through setItem.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem;

public abstract class ServiceDetailItemBinding extends ViewDataBinding {

    public final LabelBinding descriptionLabel;
    public final LinearLayout container;
    public final LabelBinding nameLabel;
    public final ViewStatusChipBinding statusChip;
    public final LabelBinding typeLabel;
    // variables
    public TaskDetailListItem.ServiceItem mItem;

    public ServiceDetailItemBinding(DataBindingComponent _bindingComponent, View _root
        , LabelBinding descriptionLabel
        , LinearLayout container
        , LabelBinding nameLabel
        , ViewStatusChipBinding statusChip
        , LabelBinding typeLabel
    ) {
        // 4 is the number of locally observed fields, matching the local ids 0 to 3 that the
        // implementation's onFieldChange handles.
        super((Object) _bindingComponent, _root, 4);
        this.descriptionLabel = descriptionLabel;
        this.container = container;
        this.nameLabel = nameLabel;
        this.statusChip = statusChip;
        this.typeLabel = typeLabel;
    }

    public abstract void setItem(TaskDetailListItem.ServiceItem item);
}
