/*
 * Declares the binding for a label row with a checkmark. It holds the checkmark image, label text,
 * value text and container, plus the label, value and checked variables that a subclass binds.
 * checked is a boxed Boolean, so null is a third state that the implementation handles apart from
 * true and false.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelWithCheckmarkBinding extends ViewDataBinding {
  public final ImageView checkmarkView;

  public final TextView labelView;

  public final ConstraintLayout container;

  public final TextView valueView;

  public String label;

  public String value;

  public Boolean checked;

  public LabelWithCheckmarkBinding(View view, ImageView checkmarkView, TextView labelView,
      TextView valueView, ConstraintLayout container, DataBindingComponent component) {
    // Zero local fields are registered, so the setters are the only path for new data.
    super((Object) component, view, 0);
    this.checkmarkView = checkmarkView;
    this.labelView = labelView;
    this.container = container;
    this.valueView = valueView;
  }

  public abstract void setLabel(String label);

  public abstract void setValue(String value);

  public abstract void setChecked(Boolean checked);
}
