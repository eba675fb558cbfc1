/*
 * Declares the binding for a rejected-product list header: two StyleAwareMaterialButton fields and
 * a ListHeader variable whose setter a subclass supplies. inflate builds it from
 * item_rejected_product_list_header using the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductUiModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class RejectedItemListHeaderBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Header last passed to setListHeader. It is read at the start of each binding pass.
     */
    public RejectedProductUiModel.ListHeader mListHeader;
    public final StyleAwareMaterialButton primaryButton;
    public final StyleAwareMaterialButton secondaryButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RejectedItemListHeaderBinding(DataBindingComponent _bindingComponent, View _root,
        StyleAwareMaterialButton primaryButton, StyleAwareMaterialButton secondaryButton) {
        // The 0 is the number of observed local fields, the same as LOCAL_FIELD_COUNT. The header
        // has no LiveData to watch.
        super((Object) _bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setListHeader(RejectedProductUiModel.ListHeader listHeader);

    public static RejectedItemListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RejectedItemListHeaderBinding>inflateInternal(inflater, R.layout.item_rejected_product_list_header, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
