/*
 * Holds a text input, its layout and an image button for adding a barcode, plus the AddBarcode
 * model that colors them. inflate builds an instance from the item_add_barcode layout, and the
 * subclass applies changes to the model.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.metadata.barcode.BarcodeInputUiModel;

public abstract class AddBarcodeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final TextInputEditText inputEditText;

  public final ImageButton inputButton;

  public final TextInputLayout inputLayout;

  /**
   * Set through setBarcode; the subclass reads only its primary color when binding.
   */
  public BarcodeInputUiModel.AddBarcode mBarcode;

  public AddBarcodeBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputEditText inputEditText, TextInputLayout inputLayout, ImageButton inputButton) {
    // Passes 0 observable fields, so the views update only when setBarcode or invalidateAll
    // requests a rebind.
    super((Object) _bindingComponent, _root, 0);
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.inputButton = inputButton;
  }

  public abstract void setBarcode(BarcodeInputUiModel.AddBarcode barcode);

  /**
   * Uses the default binding component set on DataBindingUtil; with attachToRoot false, the caller
   * adds the root view to the parent itself.
   */
  public static AddBarcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AddBarcodeBinding>inflateInternal(inflater, R.layout.item_add_barcode, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
