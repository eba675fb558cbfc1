/*
 * Declares the typed binding for the item_sfs_day layout. It holds the day layout and the two text
 * views passed in by a subclass constructor, and inflate builds an instance through the data
 * binding library's default component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SfsDayItemBinding extends ViewDataBinding {
  /**
   * Always 0, as assigned in the static block.
   */
  public static final int DEFAULT_VALUE;

  public final LinearLayout dayLayout;

  public final TextView dayNameView;

  public final TextView dayNumberView;

  static {
    DEFAULT_VALUE = 0;
  }

  public SfsDayItemBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout dayLayout, TextView dayNameView, TextView dayNumberView) {
    // The 0 tells the parent that this layout observes no fields, so nothing is registered for
    // change callbacks.
    super((Object) bindingComponent, root, 0);
    this.dayLayout = dayLayout;
    this.dayNameView = dayNameView;
    this.dayNumberView = dayNumberView;
  }

  public static SfsDayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments follow LayoutInflater's rules. The generic return relies
    // on item_sfs_day being mapped to this binding type.
    return ViewDataBinding.<SfsDayItemBinding>inflateInternal(inflater, R.layout.item_sfs_day, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
