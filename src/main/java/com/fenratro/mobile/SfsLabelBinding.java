/*
 * Declares the label binding, which holds the icon, value text, extra text and root layout views.
 * It adds variables for label text, icon drawable and label size. Only setLabelText is abstract,
 * so subclasses assign the other two fields inside setVariable. Unlike the other bindings, its
 * constructor takes root first and the component last.
 */
package com.fenratro.mobile;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SfsLabelBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final TextView valueView;

  public final TextView extraView;

  public String mLabelText;

  public Drawable mIconDrawable;

  public Float mLabelSize;

  public SfsLabelBinding(View root, ImageView iconView, TextView valueView, TextView extraView,
      ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
    // The 0 means the label observes no fields, so only setter calls trigger rebinds.
    super((Object) bindingComponent, root, 0);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.valueView = valueView;
    this.extraView = extraView;
  }

  public abstract void setLabelText(String labelText);
}
