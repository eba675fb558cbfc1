/*
 * Declares the binding for a section header row in the returned-products list, holding the header
 * model and offering inflate for the item_section_header layout with the default binding
 * component. Unlike the sibling bindings, this one lets the subclass pass in the local field count
 * rather than fixing it here.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.ReturnedProductUiModel;

public abstract class ProductSectionHeaderBinding extends ViewDataBinding {
  public static final int NONE;

  public ReturnedProductUiModel.SectionHeader mSectionHeader;

  static {
    NONE = 0;
  }

  public abstract void setSectionHeader(ReturnedProductUiModel.SectionHeader sectionHeader);

  public ProductSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ProductSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ProductSectionHeaderBinding>inflateInternal(inflater, R.layout.item_section_header, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
