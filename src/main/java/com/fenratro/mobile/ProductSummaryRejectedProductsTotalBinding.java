package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;

/**
 * Binding for the rejected products total, with two included summary labels for count and value.
 * It passes 2 observed local fields to super.
 */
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
}
