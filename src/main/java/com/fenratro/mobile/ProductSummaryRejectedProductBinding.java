/*
 * Base for a rejected-product row: it holds the brand, name and reason text views and the
 * rejected-product variable. It reserves zero observed field slots, so updates come only from
 * setRejectedProduct. The static inflate builds the binding from the rejected-product item layout
 * with the default binding component. attachToRoot decides whether the new view is added to the
 * given parent.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;

public abstract class ProductSummaryRejectedProductBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView brandText;
    public final TextView nameText;
    public final TextView reasonText;
    public ProductSummaryModel.RejectedProduct mRejectedProduct;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductSummaryRejectedProductBinding(DataBindingComponent _bindingComponent, View _root
        , TextView brandText, TextView nameText, TextView reasonText) {
        super((Object) _bindingComponent, _root, 0);
        this.brandText = brandText;
        this.nameText = nameText;
        this.reasonText = reasonText;
    }

    public abstract void setRejectedProduct(ProductSummaryModel.RejectedProduct RejectedProduct);

    public static ProductSummaryRejectedProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProductSummaryRejectedProductBinding>inflateInternal(inflater, R.layout.item_product_summary_rejected_product, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
