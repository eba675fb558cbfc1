/*
 * Declares the view fields and the bound view model for the task metadata page of the parcel
 * failure flow, which ParcelFailureTaskMetadataBindingImpl fills and keeps up to date.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding;
import com.fenratro.mobile.feature.parcel.delivery.failure.metadata.ParcelFailureTaskMetadataViewModel;

public abstract class ParcelFailureTaskMetadataBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ViewBottomInsetHandlerBinding bottomInsetHandler;

  public final RecyclerView recyclerView;

  public final FailureParcelFlowProgressBinding progressIndicator;

  public final ExtendedFloatingActionButton saveButton;

  public final MaterialToolbar toolbar;

  /**
   * Meant to be set through setVariable, which also marks the rebind bit. Writing the field
   * directly schedules no rebind.
   */
  public ParcelFailureTaskMetadataViewModel viewModel;

  public ParcelFailureTaskMetadataBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBarLayout,
      ViewBottomInsetHandlerBinding bottomInsetHandler, RecyclerView recyclerView,
      FailureParcelFlowProgressBinding progressIndicator,
      ExtendedFloatingActionButton saveButton, MaterialToolbar toolbar) {
    // The 4 is the number of local field ids reserved for observed sources, matching the four
    // cases of the Impl's onFieldChange.
    super((Object) _bindingComponent, _root, 4);
    this.appBarLayout = appBarLayout;
    this.bottomInsetHandler = bottomInsetHandler;
    this.recyclerView = recyclerView;
    this.progressIndicator = progressIndicator;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }
}
