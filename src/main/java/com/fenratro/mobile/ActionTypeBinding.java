/*
 * Holds the views of a labelled text input, meaning a label, the edit text, its layout and a
 * helper text view, together with the date-time input model bound to them. A subclass implements
 * setDateTimeInput to store the model and refresh the views.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.metadata.MetadataModel;

public abstract class ActionTypeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final TextInputEditText inputEditText;

  public final TextInputLayout inputLayout;

  /**
   * Written by setDateTimeInput and read on the next binding pass; the pass treats null as an
   * absent model.
   */
  public MetadataModel.DateTimeInput mDateTimeInput;

  public final TextView helperView;

  public final TextView labelView;

  public ActionTypeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView labelView, TextInputEditText inputEditText, TextView helperView,
      TextInputLayout inputLayout) {
    // Passes 0 observable fields, so no part of the model is watched and updates arrive only
    // through the setter.
    super((Object) _bindingComponent, _root, 0);
    this.labelView = labelView;
    this.inputEditText = inputEditText;
    this.helperView = helperView;
    this.inputLayout = inputLayout;
  }

  public abstract void setDateTimeInput(MetadataModel.DateTimeInput dateTimeInput);
}
