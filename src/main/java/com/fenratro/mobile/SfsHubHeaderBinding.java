/*
 * Typed binding for the row_sfs_task_header layout. It exposes the name and count text views and
 * the hub header model. Subclasses implement setHubHeader to store the model and schedule a
 * rebind, and inflate builds a new row through the default component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.sfs.tasks.SfsTaskListUiModel;

public abstract class SfsHubHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView countView;

  public final TextView nameView;

  public SfsTaskListUiModel.SfsHubHeader mHubHeader;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The parameters come as nameView, then countView. Both are TextViews, so swapped arguments
   * would compile but wire the wrong fields.
   */
  public SfsHubHeaderBinding(DataBindingComponent bindingComponent, View root,
      TextView nameView, TextView countView) {
    // The 0 means no fields are observed. Changes to a hub header show only after setHubHeader is
    // called again.
    super((Object) bindingComponent, root, 0);
    this.nameView = nameView;
    this.countView = countView;
  }

  public abstract void setHubHeader(SfsTaskListUiModel.SfsHubHeader hubHeader);

  public static SfsHubHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SfsHubHeaderBinding>inflateInternal(inflater, R.layout.row_sfs_task_header, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
