/*
 * Base binding for a loading dialog that holds a progress bar and a title view, plus three string
 * variables (tint color, message, title) whose setters a subclass writes into the views. The
 * constructor passes 0 local fields, so no LiveData or observable fields are watched.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewLoadingDialogBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView titleView;

  public String tintColor;

  public String message;

  public String title;

  public ViewLoadingDialogBinding(DataBindingComponent _bindingComponent, View _root,
      ProgressBar progressBar, TextView titleView) {
    super((Object) _bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  public abstract void setTintColor(String tintColor);

  public abstract void setMessage(String message);

  public abstract void setTitle(String title);

  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }
}
