/*
 * Declares the binding for the hub-wide task list screen: an app bar with toolbar, a RecyclerView,
 * included loading and empty-placeholder layouts, and the view model variable the subclass reads.
 * No setter is declared here, so the subclass assigns the view model through setVariable.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.driver.mission.tasks.TasksFromAllTheHubsViewModel;

public abstract class TasksFromAllTheHubsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final NoActionPlaceholderBinding noActionPlaceholder;

  public final RecyclerView recyclerView;

  public final LoadingBinding loadingView;

  public final MaterialToolbar toolbar;

  public TasksFromAllTheHubsViewModel viewModel;

  public TasksFromAllTheHubsBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBar, NoActionPlaceholderBinding noActionPlaceholder, RecyclerView recyclerView,
      LoadingBinding loadingView, MaterialToolbar toolbar) {
    // Six local field ids are reserved for observed objects, matching the six cases the subclass's
    // onFieldChange handles.
    super((Object) _bindingComponent, _root, 6);
    this.appBar = appBar;
    this.noActionPlaceholder = noActionPlaceholder;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }
}
