/*
 * Base type for the returned-products total layout. It exposes one included summary label and the
 * bound ReturnedProductsTotal, leaves the setter abstract, and inflates
 * item_product_summary_returned_products_total using the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;

public abstract class ProductSummaryReturnedProductsTotalBinding extends ViewDataBinding {

    public static final int RESERVED;
    public ProductSummaryModel.ReturnedProductsTotal mReturnedProductsTotal;
    public final SummaryLabelBinding totalLabel;

    static {
        RESERVED = 0;
    }

    public ProductSummaryReturnedProductsTotalBinding(DataBindingComponent bindingComponent, View root,
                                                      SummaryLabelBinding totalLabel) {
        // A local field count of 1 reserves one observed slot. The implementation handles it as
        // localFieldId 0, the totalLabel, in its onFieldChange.
        super((Object) bindingComponent, root, 1);
        this.totalLabel = totalLabel;
    }

    public abstract void setReturnedProductsTotal(ProductSummaryModel.ReturnedProductsTotal returnedProductsTotal);

    public static ProductSummaryReturnedProductsTotalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProductSummaryReturnedProductsTotalBinding>inflateInternal(inflater, R.layout.item_product_summary_returned_products_total, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
