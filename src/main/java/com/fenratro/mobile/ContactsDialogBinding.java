/*
 * Exposes the dialog's recycler; with zero observed fields passed to the base class, no view here
 * is driven by observed data.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactsDialogBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final RecyclerView recycler;

  static {
    DEFAULT_VALUE = 0;
  }

  public ContactsDialogBinding(DataBindingComponent component, View view, RecyclerView recycler) {
    super((Object) component, view, 0);
    this.recycler = recycler;
  }
}
