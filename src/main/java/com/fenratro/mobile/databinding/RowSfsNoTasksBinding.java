package com.fenratro.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with no variables and no observed fields.
 */
public abstract class RowSfsNoTasksBinding extends ViewDataBinding {
  public static final int NO_VARIABLES;

  static {
    // Zero, because this layout declares no binding variables.
    NO_VARIABLES = 0;
  }

  public RowSfsNoTasksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
