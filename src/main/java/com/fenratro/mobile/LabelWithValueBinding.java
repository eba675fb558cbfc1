/*
 * Declares the binding for a two-text row, holding the label and value TextViews and the value and
 * label string variables that a subclass binds through abstract setters.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelWithValueBinding extends ViewDataBinding {
  public final TextView labelView;

  public final TextView valueView;

  public String value;

  public String label;

  public LabelWithValueBinding(DataBindingComponent component, View view, TextView labelView,
      TextView valueView) {
    // No observable fields are registered, since the count passed is 0.
    super((Object) component, view, 0);
    this.labelView = labelView;
    this.valueView = valueView;
  }

  public abstract void setValue(String value);

  public abstract void setLabel(String label);
}
