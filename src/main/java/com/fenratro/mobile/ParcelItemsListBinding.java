/*
 * Holds the app bar, list and toolbar of a parcel items list page together with two view model
 * fields of the same type.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items.ParcelItemsListViewModel;

public abstract class ParcelItemsListBinding extends ViewDataBinding {
    // The bound variable, as the generated binding keeps it.
    public ParcelItemsListViewModel mViewModel;
  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  /**
   * A separate field from mViewModel, so assigning one leaves the other unchanged.
   */
  public ParcelItemsListViewModel viewModel;

  public ParcelItemsListBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBarLayout, RecyclerView recyclerView, MaterialToolbar toolbar) {
    // The 1 is the number of local field ids this binding reserves for observed values.
    super((Object) _bindingComponent, _root, 1);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
