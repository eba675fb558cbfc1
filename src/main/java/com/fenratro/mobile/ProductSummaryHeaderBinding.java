/*
 * Base for the summary header row: it holds the four text views of the header layout and the
 * header-item variable. The static inflate builds the binding from the header item layout with the
 * default binding component. The super call reserves zero observed field slots, so nothing in this
 * row is watched for changes and updates arrive only through setHeaderItem.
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

public abstract class ProductSummaryHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView countText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public ProductSummaryModel.HeaderItem mHeaderItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductSummaryHeaderBinding(DataBindingComponent _bindingComponent, View _root
        , TextView titleText, TextView countText, TextView subtitleText, TextView valueText) {
        super((Object) _bindingComponent, _root, 0);
        this.titleText = titleText;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setHeaderItem(ProductSummaryModel.HeaderItem HeaderItem);

    public static ProductSummaryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProductSummaryHeaderBinding>inflateInternal(inflater, R.layout.item_product_summary_header, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
