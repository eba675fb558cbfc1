/*
 * Base for the rejected-products total row, made of two included summary-label bindings for count
 * and value plus the total variable. The super call reserves two observed field slots, one per
 * included label. The static inflate creates the binding from the matching item layout with the
 * default binding component. setRejectedProductsTotal is abstract, so the concrete subclass
 * decides how the total reaches the labels.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;

public abstract class ProductSummaryRejectedProductsTotalBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final SummaryLabelBinding countLabel;
    public final SummaryLabelBinding valueLabel;
    public ProductSummaryModel.RejectedProductsTotal mRejectedProductsTotal;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductSummaryRejectedProductsTotalBinding(DataBindingComponent _bindingComponent, View _root
        , SummaryLabelBinding countLabel, SummaryLabelBinding valueLabel) {
        super((Object) _bindingComponent, _root, 2);
        this.countLabel = countLabel;
        this.valueLabel = valueLabel;
    }

    public abstract void setRejectedProductsTotal(ProductSummaryModel.RejectedProductsTotal RejectedProductsTotal);

    public static ProductSummaryRejectedProductsTotalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProductSummaryRejectedProductsTotalBinding>inflateInternal(inflater, R.layout.item_product_summary_rejected_products_total, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
