/*
 * Holds the views of an asset amount dialog, along with the AssetAmountViewModel they bind to. The
 * views are a title, a subtitle, a text input with its layout, first and second material buttons,
 * and style-aware cancel and confirm buttons.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog.AssetAmountViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class AssetAmountDialogBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final TextInputEditText inputEditText;

  public final TextInputLayout inputLayout;

  public final MaterialButton secondButton;

  public final StyleAwareMaterialButton cancelButton;

  public final StyleAwareMaterialButton confirmButton;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Public and non-final, so the view model is assigned from outside this class.
   */
  public AssetAmountViewModel mViewModel;

  /**
   * Parameters run root, subtitle, title and binding component, then the buttons and input, with
   * cancel before confirm; arguments must follow exactly this order.
   */
  public AssetAmountDialogBinding(View _root, TextView subtitleView, TextView titleView,
      DataBindingComponent _bindingComponent, MaterialButton firstButton, MaterialButton secondButton,
      TextInputEditText inputEditText, TextInputLayout inputLayout,
      StyleAwareMaterialButton cancelButton, StyleAwareMaterialButton confirmButton) {
    // 7 is the number of observable fields ViewDataBinding reserves slots for in this binding.
    super((Object) _bindingComponent, _root, 7);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
