/*
 * Declares the binding for a placeholder layout with a button, title, icon and subtitle. It
 * observes no fields, so it has zero local field slots.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class PlaceholderBinding extends ViewDataBinding {

  @NonNull
  public final ExtendedFloatingActionButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  public PlaceholderBinding(DataBindingComponent bindingComponent, View root,
      ExtendedFloatingActionButton button, TextView title, ImageView icon, TextView subtitle) {
    // Zero local fields: this binding registers no LiveData or observable observers.
    super((Object) bindingComponent, root, 0);
    this.button = button;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }
}
