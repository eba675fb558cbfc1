/*
 * Holds the views of an amount entry dialog, together with the AmountInputViewModel they bind to.
 * The views are a title, a subtitle, a text input with its layout, two material buttons, and
 * style-aware cancel and confirm buttons.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class AmountInputDialogBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final TextInputEditText inputEditText;

  public final TextInputLayout inputLayout;

  public final MaterialButton secondButton;

  public final StyleAwareMaterialButton cancelButton;

  public final StyleAwareMaterialButton confirmButton;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Public and mutable, so the view model is assigned from outside this class.
   */
  public AmountInputViewModel mViewModel;

  /**
   * Parameters do not follow the field order: root and the two text views come before the binding
   * component, and cancel comes before confirm, so callers must pass arguments in exactly this
   * order.
   */
  public AmountInputDialogBinding(View _root, TextView subtitleView, TextView titleView,
      DataBindingComponent _bindingComponent, MaterialButton firstButton, MaterialButton secondButton,
      TextInputEditText inputEditText, TextInputLayout inputLayout,
      StyleAwareMaterialButton cancelButton, StyleAwareMaterialButton confirmButton) {
    // 6 is the number of observable fields ViewDataBinding reserves slots for in this binding.
    super((Object) _bindingComponent, _root, 6);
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
