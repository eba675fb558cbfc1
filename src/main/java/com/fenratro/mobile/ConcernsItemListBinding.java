/*
 * Holds the views of the concerns item list screen that a binding writes to: the app bar,
 * recycler, extended FAB and toolbar. It also holds the view model that supplies their values,
 * while the subclass decides how each value reaches the views.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist.ConcernsItemListViewModel;

public abstract class ConcernsItemListBinding extends ViewDataBinding {
  /**
   * The subclass reads this field on every bind. Assigning it directly sets no dirty bit, so only
   * setVariable leads to a rebind.
   */
  public ConcernsItemListViewModel mViewModel;

  public final AppBarLayout appBar;

  public final RecyclerView recycler;

  public final ExtendedFloatingActionButton extendedFab;

  public final MaterialToolbar toolbar;

  public ConcernsItemListBinding(View view, DataBindingComponent component, RecyclerView recycler,
      AppBarLayout appBar, MaterialToolbar toolbar, ExtendedFloatingActionButton extendedFab) {
    // The 2 is the number of observed fields the base class tracks; the subclass's onFieldChange
    // handles them as ids 0 and 1.
    super((Object) component, view, 2);
    this.appBar = appBar;
    this.recycler = recycler;
    this.extendedFab = extendedFab;
    this.toolbar = toolbar;
  }
}
