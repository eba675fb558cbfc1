/*
 * Base binding for the row_sfs_no_tasks layout, which declares no variables; inflate builds it
 * through the default binding component.
 */
package com.fenratro.mobile.databinding;

import com.fenratro.mobile.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowSfsNoTasksBinding extends ViewDataBinding {
  public static final int NO_VARIABLES;

  static {
    NO_VARIABLES = 0;
  }

  public RowSfsNoTasksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates R.layout.row_sfs_no_tasks into the given parent, attaching it only when attachToRoot
   * is true.
   */
  public static RowSfsNoTasksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RowSfsNoTasksBinding>inflateInternal(inflater, R.layout.row_sfs_no_tasks, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
