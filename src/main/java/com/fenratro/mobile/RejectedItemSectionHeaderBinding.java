/*
 * Declares the binding for a rejected-product section header: an icon, a title and an action
 * button fixed at construction, plus a SectionHeader variable whose setter a subclass supplies.
 * inflate builds it from item_rejected_product_section_header using the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductUiModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class RejectedItemSectionHeaderBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public RejectedProductUiModel.SectionHeader mSectionHeader;
    public final ImageView icon;
    public final TextView titleView;
    public final StyleAwareMaterialButton actionButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RejectedItemSectionHeaderBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView icon, TextView titleView, StyleAwareMaterialButton actionButton) {
        // The 0 is the number of observed local fields, matching LOCAL_FIELD_COUNT.
        super((Object) _bindingComponent, _root, 0);
        this.icon = icon;
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    public abstract void setSectionHeader(RejectedProductUiModel.SectionHeader sectionHeader);

    public static RejectedItemSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RejectedItemSectionHeaderBinding>inflateInternal(inflater, R.layout.item_rejected_product_section_header, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
