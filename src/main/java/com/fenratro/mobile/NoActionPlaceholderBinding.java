/*
 * Base type for a placeholder layout without buttons. It keeps the icon, title and description
 * views and a NoActionPlaceholderItem, the value 0 passed to super reserves no observed fields,
 * and the abstract setItem is how a caller supplies the item.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.shared.NoActionPlaceholderItem;

public abstract class NoActionPlaceholderBinding extends ViewDataBinding {
  public final TextView descriptionText;

  public final ImageView iconImage;

  public NoActionPlaceholderItem mViewModel;

  public final TextView titleText;

  /**
   * Unlike the other base bindings here, the root comes first and the binding component last, so
   * the arguments must follow this order.
   */
  public NoActionPlaceholderBinding(View _root, ImageView iconImage, TextView descriptionText,
      TextView titleText, DataBindingComponent _bindingComponent) {
    super((Object) _bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setItem(NoActionPlaceholderItem viewModel);
}
