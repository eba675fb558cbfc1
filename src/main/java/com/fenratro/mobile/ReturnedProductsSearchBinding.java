/*
 * Declares the views of the returned-products search screen and two view model fields for a
 * concrete binding to fill. The constructor stores the views it is given and leaves both
 * mViewModel and viewModel null. Nothing here keeps the two fields in step.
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
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductsSearchViewModel;

public abstract class ReturnedProductsSearchBinding extends ViewDataBinding {
    // The bound variable, as the generated binding keeps it.
    public ReturnedProductsSearchViewModel mViewModel;
   public final AppBarLayout appBar;
   public final ImageView icon;
   /**
    * loading and noActionPlaceholder are nested bindings for included layouts rather than plain
    * views.
    */
   public final LoadingBinding loading;
   public final NoActionPlaceholderBinding noActionPlaceholder;
   public final RecyclerView recyclerView;
   public final TextInputEditText searchInput;
   public final MaterialToolbar toolbar;
   public ReturnedProductsSearchViewModel viewModel;

   public ReturnedProductsSearchBinding(DataBindingComponent component, View view, AppBarLayout appBar, ImageView icon, NoActionPlaceholderBinding noActionPlaceholder, LoadingBinding loading, TextInputEditText searchInput, RecyclerView recyclerView, MaterialToolbar toolbar) {
      // 8 is the number of observable local slots this binding reserves.
      super((Object) component, view, 8);
      this.appBar = appBar;
      this.icon = icon;
      this.noActionPlaceholder = noActionPlaceholder;
      this.loading = loading;
      this.searchInput = searchInput;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }
}
