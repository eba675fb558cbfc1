/*
 * Base type for the returned-product row layout. It holds the title and detail text views and the
 * bound ReturnedProductItem, leaves the setter to the implementing class, and offers inflate,
 * which builds the binding from item_product_summary_returned_product using the default binding
 * component.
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

public abstract class ProductSummaryReturnedProductBinding extends ViewDataBinding {

    public static final int RESERVED;
    public ProductSummaryModel.ReturnedProductItem mReturnedProductItem;
    public final TextView titleView;
    public final TextView detailView;

    static {
        RESERVED = 0;
    }

    public ProductSummaryReturnedProductBinding(DataBindingComponent bindingComponent, View root,
                                                TextView titleView, TextView detailView) {
        // A local field count of 0 means this layout observes no fields, which matches the
        // implementation's onFieldChange always returning false.
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
        this.detailView = detailView;
    }

    public abstract void setReturnedProductItem(ProductSummaryModel.ReturnedProductItem returnedProductItem);

    public static ProductSummaryReturnedProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, and the binding is
        // returned in either case.
        return ViewDataBinding.<ProductSummaryReturnedProductBinding>inflateInternal(inflater, R.layout.item_product_summary_returned_product, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
