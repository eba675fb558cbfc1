/*
 * Declares the binding for the loading layout: message and title variables behind abstract
 * setters, plus an abstract accent-colour setter. The constructor passes its component, root and
 * local field count straight through to ViewDataBinding.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
  public String message;

  public String title;

  public abstract void setMessage(String message);

  public abstract void setTitle(String title);

  /** Paints the progress indicator in the platform colour. */
  public abstract void setAccentColor(String accentColor);

  public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
