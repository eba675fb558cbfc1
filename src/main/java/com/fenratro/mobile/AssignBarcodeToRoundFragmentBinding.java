/*
 * Holds the views of a screen: an icon, an included placeholder layout, a barcode text field, a
 * barcode list and a toolbar. It also holds a slot for the AssignBarcodeToRoundViewModel that a
 * subclass binds. The 6 passed to the base constructor reserves six local field slots for values a
 * subclass observes.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundViewModel;

public abstract class AssignBarcodeToRoundFragmentBinding extends ViewDataBinding {

  public AssignBarcodeToRoundFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView iconView, NoActionPlaceholderBinding placeholder,
      TextInputEditText barcodeInput, RecyclerView barcodeList, MaterialToolbar toolbar) {
    super((Object) _bindingComponent, _root, 6);
    this.iconView = iconView;
    this.placeholder = placeholder;
    this.barcodeInput = barcodeInput;
    this.barcodeList = barcodeList;
    this.toolbar = toolbar;
  }

  public final ImageView iconView;

  /**
   * This is a nested binding rather than a view, so the placeholder's own views and variables are
   * reached through this object.
   */
  public final NoActionPlaceholderBinding placeholder;

  public final TextInputEditText barcodeInput;

  public final RecyclerView barcodeList;

  public final MaterialToolbar toolbar;

  public AssignBarcodeToRoundViewModel mViewModel;
}
