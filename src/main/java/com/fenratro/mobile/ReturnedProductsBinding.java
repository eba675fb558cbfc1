/*
 * Declares the views of the returned-products screen, plus the view model slot that a concrete
 * binding fills and renders. The constructor only stores the view references it is given.
 * viewModel starts null and is set later through setVariable in the implementation.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.ReturnedProductsViewModel;

public abstract class ReturnedProductsBinding extends ViewDataBinding {
   public final AppBarBinding appBar;
   public final ExtendedFloatingActionButton extendedFab;
   public final LoadingOverlayBinding loadingOverlay;
   public final FloatingActionButton manualInputFab;
   public final NoActionPlaceholderBinding noActionPlaceholder;
   public final RecyclerView recyclerView;
   public final FailureParcelFlowProgressBinding progressIndicator;
   public final FloatingActionButton scanFab;
   /**
    * This field is not final: it is replaced whenever the variable is set and is null before that,
    * so readers must handle null.
    */
   public ReturnedProductsViewModel viewModel;

   public ReturnedProductsBinding(DataBindingComponent component, View view, AppBarBinding appBar, ExtendedFloatingActionButton extendedFab, NoActionPlaceholderBinding noActionPlaceholder, LoadingOverlayBinding loadingOverlay, FloatingActionButton manualInputFab, RecyclerView recyclerView, FailureParcelFlowProgressBinding progressIndicator, FloatingActionButton scanFab) {
      // 8 is the count of observable local slots, matching the local ids 0 to 7 that the
      // implementation's onFieldChange handles.
      super((Object) component, view, 8);
      this.appBar = appBar;
      this.extendedFab = extendedFab;
      this.noActionPlaceholder = noActionPlaceholder;
      this.loadingOverlay = loadingOverlay;
      this.manualInputFab = manualInputFab;
      this.recyclerView = recyclerView;
      this.progressIndicator = progressIndicator;
      this.scanFab = scanFab;
   }
}
