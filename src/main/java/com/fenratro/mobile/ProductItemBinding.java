/*
 * Declares the binding for a product list item with a returned-product model variable. It offers
 * an inflate helper for item_product, and the subclass supplies setProduct and the binding logic.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.ReturnedProductUiModel;

public abstract class ProductItemBinding extends ViewDataBinding {

  public static final int DEFAULT_ID;

  /**
   * The last model passed to setProduct.
   */
  public ReturnedProductUiModel.ProductModel mProduct;

  static {
    DEFAULT_ID = 0;
  }

  public abstract void setProduct(@Nullable ReturnedProductUiModel.ProductModel product);

  /**
   * The caller passes the binding component, the root view and the number of observer slots
   * straight through.
   */
  public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates item_product with the default binding component and returns its binding.
   */
  public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
