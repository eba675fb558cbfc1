/*
 * Declares the binding for a returned-item layout with four label rows and a ReturnedItemPayload
 * variable. It also provides a static inflate that creates the binding from the item_return_item
 * layout.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemPayload;

abstract public class ReturnItemBinding extends ViewDataBinding {
  /**
   * Fixed at 0 by the static block below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LabelBinding barcodeLabel;

  @NonNull
  public final LabelBinding itemNameLabel;

  @NonNull
  public final LabelBinding quantityLabel;

  @NonNull
  public final LabelBinding typeLabel;

  /**
   * Set through setPayload in the implementation and read at the start of each binding pass.
   */
  public ReturnedItemPayload mPayload;

  static {
    DEFAULT_VALUE = 0;
  }

  public ReturnItemBinding(DataBindingComponent _bindingComponent, View _root,
      LabelBinding barcodeLabel, LabelBinding itemNameLabel,
      LabelBinding quantityLabel, LabelBinding typeLabel) {
    // 4 is the number of observed local field slots, one for each label row.
    super((Object) _bindingComponent, _root, 4);
    this.barcodeLabel = barcodeLabel;
    this.itemNameLabel = itemNameLabel;
    this.quantityLabel = quantityLabel;
    this.typeLabel = typeLabel;
  }

  public abstract void setPayload(@Nullable ReturnedItemPayload payload);

  /**
   * Inflates item_return_item under root with the default binding component; attachToRoot decides
   * whether the new view is added to root.
   */
  public static ReturnItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReturnItemBinding>inflateInternal(inflater, R.layout.item_return_item, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
