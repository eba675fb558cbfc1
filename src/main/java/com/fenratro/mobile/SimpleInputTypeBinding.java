/*
 * Abstract base for a simple input row binding, holding the title, hint, input field and input
 * layout views and the current SimpleInput model. The model is set through setInputModel, which
 * the subclass implements.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.metadata.MetadataModel;

public abstract class SimpleInputTypeBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below.
   */
  public static final int NO_ID;

  public MetadataModel.SimpleInput mInputModel;

  public final TextView titleText;

  public final TextInputEditText inputField;

  public final TextView hintText;

  public final TextInputLayout inputLayout;

  static {
    NO_ID = 0;
  }

  public SimpleInputTypeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, TextInputEditText inputField, TextView hintText,
      TextInputLayout inputLayout) {
    // 0 local field slots: nothing here is observed, so the row changes only when setInputModel is
    // called again.
    super((Object) _bindingComponent, _root, 0);
    this.titleText = titleText;
    this.inputField = inputField;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind.
   */
  public abstract void setInputModel(MetadataModel.SimpleInput inputModel);
}
