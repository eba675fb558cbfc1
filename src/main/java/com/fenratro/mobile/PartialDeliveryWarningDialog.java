/*
 * Declares the binding for the partial-delivery warning dialog layout. It holds the button, the
 * included tap-and-hold binding and the message variable, and it offers an inflate helper. The
 * subclass supplies setMessage and the binding logic.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class PartialDeliveryWarningDialog extends ViewDataBinding {

  public static final int DEFAULT_ID;

  /**
   * The last value passed to setMessage. The implementation uses it as a colour string for the
   * button and the tap-and-hold tint.
   */
  public String mMessage;

  @NonNull
  public final ExtendedFloatingActionButton button;

  @NonNull
  public final TapAndHoldViewBinding tapAndHold;

  static {
    DEFAULT_ID = 0;
  }

  public PartialDeliveryWarningDialog(DataBindingComponent bindingComponent, View root,
      ExtendedFloatingActionButton button, TapAndHoldViewBinding tapAndHold) {
    // Reserves one observer slot, used for the tap-and-hold include.
    super((Object) bindingComponent, root, 1);
    this.button = button;
    this.tapAndHold = tapAndHold;
  }

  public abstract void setMessage(@Nullable String message);

  /**
   * Inflates view_partial_delivery_dialog with the default binding component and returns its
   * binding.
   */
  public static PartialDeliveryWarningDialog inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PartialDeliveryWarningDialog>inflateInternal(inflater, R.layout.view_partial_delivery_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
