/*
 * Declares a binding base that holds a floating action button, a nested
 * ViewBottomInsetHandlerBinding, a list, a toolbar and a MetadataBeforePreparationViewModel.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding;
import com.fenratro.mobile.feature.rounds.preparation.metadata.MetadataBeforePreparationViewModel;

public abstract class MetadataBeforePreparationBinding extends ViewDataBinding {
  public final ExtendedFloatingActionButton fab;

  public final ViewBottomInsetHandlerBinding bottomInsetHandler;

  public final RecyclerView list;

  public final MaterialToolbar toolbar;

  public MetadataBeforePreparationViewModel mViewModel;

  public MetadataBeforePreparationBinding(DataBindingComponent _bindingComponent, View _root,
      ExtendedFloatingActionButton fab,
      ViewBottomInsetHandlerBinding bottomInsetHandler, RecyclerView list,
      MaterialToolbar toolbar) {
    // The count 3 reserves three observable slots for registration, and this class registers none
    // itself.
    super((Object) _bindingComponent, _root, 3);
    this.fab = fab;
    // The nested binding is stored as a binding object rather than a view, so its own views are
    // reached through it.
    this.bottomInsetHandler = bottomInsetHandler;
    this.list = list;
    this.toolbar = toolbar;
  }
}
