/*
 * Declares the binding for one rejected-product row: title and subtitle text views, an icon, and
 * accept and reject buttons, plus a RejectedProduct variable whose setter a subclass supplies.
 * inflate builds it from the item_rejected_product layout using the default binding component.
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

import com.google.android.material.button.MaterialButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductUiModel;

public abstract class RejectedProductItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public RejectedProductUiModel.RejectedProduct mRejectedProduct;
    public final TextView titleView;
    public final ImageView icon;
    public final TextView subtitleView;
    public final MaterialButton acceptButton;
    public final MaterialButton rejectButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RejectedProductItemBinding(DataBindingComponent _bindingComponent, View _root,
        TextView titleView, ImageView icon, TextView subtitleView, MaterialButton acceptButton,
        MaterialButton rejectButton) {
        // The 0 tells the superclass that no local fields are observed, the same as
        // LOCAL_FIELD_COUNT.
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
    }

    public abstract void setRejectedProduct(RejectedProductUiModel.RejectedProduct rejectedProduct);

    /**
     * root and attachToRoot are passed to layout inflation unchanged, so the caller decides
     * whether the row is attached to root.
     */
    public static RejectedProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RejectedProductItemBinding>inflateInternal(inflater, R.layout.item_rejected_product, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
