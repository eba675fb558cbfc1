/*
 * Declares the binding for the asset totals row of the product summary, holding the totals model
 * and three nested SummaryLabelBinding instances for its labels. inflate builds the
 * item_product_summary_asset_total layout with the default binding component. The base passes 3 as
 * the local field count to the binding superclass and stores each nested binding as given.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;

public abstract class ProductSummaryAssetTotalBinding extends ViewDataBinding {
  public static final int NONE;

  public ProductSummaryModel.AssetsTotal mAssetsTotal;

  /**
   * Each label field is a whole nested binding rather than a view, so its own views and variables
   * are reached through it.
   */
  public final SummaryLabelBinding firstLabel;

  public final SummaryLabelBinding secondLabel;

  public final SummaryLabelBinding thirdLabel;

  static {
    NONE = 0;
  }

  public ProductSummaryAssetTotalBinding(DataBindingComponent _bindingComponent, View _root,
      SummaryLabelBinding firstLabel, SummaryLabelBinding secondLabel,
      SummaryLabelBinding thirdLabel) {
    super((Object) _bindingComponent, _root, 3);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  public abstract void setAssetsTotal(ProductSummaryModel.AssetsTotal assetsTotal);

  public static ProductSummaryAssetTotalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ProductSummaryAssetTotalBinding>inflateInternal(inflater, R.layout.item_product_summary_asset_total, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
