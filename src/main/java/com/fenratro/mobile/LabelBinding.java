/*
 * Declares the data-binding holder for the view_label layout. It keeps final references to the
 * icon, label, value and container views, and declares label, icon, value and fraction as bindable
 * variables whose setters a concrete subclass implements. The static inflate helper inflates
 * R.layout.view_label with the default binding component and returns the typed binding.
 */
package com.fenratro.mobile;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
  /**
   * A constant set to 0 in the static block below.
   */
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  public final ImageView iconView;

  public final TextView labelView;

  public final ConstraintLayout container;

  public final TextView valueView;

  public String label;

  public Drawable icon;

  public String value;

  public Float fraction;

  public LabelBinding(View view, ImageView iconView, TextView labelView, TextView valueView,
      ConstraintLayout container, DataBindingComponent component) {
    // Zero local fields are passed because this layout observes nothing, so updates reach the
    // views only through the four setters.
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

  /**
   * attachToRoot decides whether the inflated view is added to root. The default component from
   * DataBindingUtil is supplied, so callers need none of their own.
   */
  public static LabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LabelBinding>inflateInternal(inflater, R.layout.view_label, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
