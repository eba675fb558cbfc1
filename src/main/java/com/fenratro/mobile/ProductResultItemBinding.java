/*
 * Holds the views for one product search result row, an action button and a label, plus the result
 * model the subclass binds into them. inflate creates the item_product_result layout with the
 * default binding component and returns it typed as this class. The base passes zero local fields
 * because nothing is observed.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductResultUiModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class ProductResultItemBinding extends ViewDataBinding {
  public static final int NONE;

  public ReturnedProductResultUiModel mResult;

  public final StyleAwareMaterialButton actionButton;

  public final TextView labelView;

  static {
    NONE = 0;
  }

  public ProductResultItemBinding(DataBindingComponent _bindingComponent, View _root,
      StyleAwareMaterialButton actionButton, TextView labelView) {
    super((Object) _bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.labelView = labelView;
  }

  public abstract void setResult(ReturnedProductResultUiModel result);

  /**
   * attachToRoot is passed through, so with true the inflated row is added to root at once.
   */
  public static ProductResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ProductResultItemBinding>inflateInternal(inflater, R.layout.item_product_result, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
