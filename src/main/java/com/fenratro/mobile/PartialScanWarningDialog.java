/*
 * Declares the binding for the partial-scan warning dialog layout. It holds the button, the
 * included tap-and-hold binding and the message variable, and reserves one observer slot for the
 * include.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class PartialScanWarningDialog extends ViewDataBinding {

  public String mMessage;

  @NonNull
  public final ExtendedFloatingActionButton button;

  @NonNull
  public final TapAndHoldViewBinding tapAndHold;

  public PartialScanWarningDialog(DataBindingComponent bindingComponent, View root,
      ExtendedFloatingActionButton button, TapAndHoldViewBinding tapAndHold) {
    super((Object) bindingComponent, root, 1);
    this.button = button;
    this.tapAndHold = tapAndHold;
  }
}
