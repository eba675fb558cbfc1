/*
 * Declares the binding for the language screen. It holds the app bar, list, toolbar and the
 * included loading layout's own binding, plus the LanguageViewModel variable that an
 * implementation wires to those views.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.profile.language.LanguageViewModel;

public abstract class LanguageBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final LoadingBinding loadingLayout;

  public final MaterialToolbar toolbar;

  public LanguageViewModel viewModel;

  public LanguageBinding(DataBindingComponent component, View view, AppBarLayout appBar,
      RecyclerView recyclerView, LoadingBinding loadingLayout, MaterialToolbar toolbar) {
    // Three local field slots are reserved. The implementation maps slot 0 to the loading layout
    // and slots 1 and 2 to the view model's theme and loading LiveData.
    super((Object) component, view, 3);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }
}
