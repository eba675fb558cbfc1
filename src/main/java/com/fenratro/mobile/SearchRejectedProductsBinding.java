/*
 * Declares the views of a search screen as public final fields, with a search input, a product
 * list, an app bar with a toolbar and back button, and two nested bindings for included layouts,
 * together with the SearchRejectedProductsViewModel they use.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.search.SearchRejectedProductsViewModel;

public abstract class SearchRejectedProductsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView backButton;

  /**
   * noActionPlaceholder and loading are bindings of their own, so their views are reached through
   * these objects rather than as fields here.
   */
  public final NoActionPlaceholderBinding noActionPlaceholder;

  public final LoadingBinding loading;

  public final TextInputEditText searchInput;

  public final RecyclerView productsList;

  public final MaterialToolbar toolbar;

  public SearchRejectedProductsViewModel mViewModel;

  public SearchRejectedProductsBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBar,
      ImageView backButton, NoActionPlaceholderBinding noActionPlaceholder,
      LoadingBinding loading, TextInputEditText searchInput, RecyclerView productsList,
      MaterialToolbar toolbar) {
    // 9 is the number of observable local fields the concrete binding may register with
    // ViewDataBinding, under ids 0 to 8.
    super((Object) _bindingComponent, _root, 9);
    this.appBar = appBar;
    this.backButton = backButton;
    this.noActionPlaceholder = noActionPlaceholder;
    this.loading = loading;
    this.searchInput = searchInput;
    this.productsList = productsList;
    this.toolbar = toolbar;
  }
}
