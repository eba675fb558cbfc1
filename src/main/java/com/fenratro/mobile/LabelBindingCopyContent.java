/*
 * Declares a binding with the same four views and four variables as LabelBinding, but without an
 * inflate helper. Being abstract, it gets instances only through a subclass constructor, such as
 * LabelBindingCopyContentImpl, whose setters store each value and schedule a rebind.
 */
package com.fenratro.mobile;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBindingCopyContent extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView labelView;

  public final ConstraintLayout container;

  public final TextView valueView;

  public String label;

  public Drawable icon;

  public String value;

  public Float fraction;

  public LabelBindingCopyContent(View view, ImageView iconView, TextView labelView,
      TextView valueView, ConstraintLayout container, DataBindingComponent component) {
    // Zero local fields means no observable is registered, so the views change only when a setter
    // is called.
    super((Object) component, view, 0);
    this.iconView = iconView;
    this.labelView = labelView;
    this.container = container;
    this.valueView = valueView;
  }

  public abstract void setLabel(String label);

  public abstract void setIcon(Drawable icon);

  public abstract void setValue(String value);

  public abstract void setFraction(Float fraction);
}
