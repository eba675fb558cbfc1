/*
 * Declares the binding for a product summary asset row: four text views plus the asset item model
 * the subclass binds into them. inflate builds the item_product_summary_asset layout with the
 * default binding component. The base passes zero local fields because the asset item is read once
 * per pass and not observed.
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

public abstract class ProductSummaryAssetBinding extends ViewDataBinding {
  public static final int NONE;

  public ProductSummaryModel.AssetItem mAssetItem;

  public final TextView firstView;

  public final TextView secondView;

  public final TextView thirdView;

  public final TextView fourthView;

  static {
    NONE = 0;
  }

  public ProductSummaryAssetBinding(DataBindingComponent _bindingComponent, View _root,
      TextView firstView, TextView secondView, TextView thirdView, TextView fourthView) {
    super((Object) _bindingComponent, _root, 0);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  /**
   * The implementation stores the item, sets its dirty bit and requests a rebind; views change
   * only in executeBindings.
   */
  public abstract void setAssetItem(ProductSummaryModel.AssetItem assetItem);

  public static ProductSummaryAssetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ProductSummaryAssetBinding>inflateInternal(inflater, R.layout.item_product_summary_asset, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
