/*
 * Declares the base of the summary screen binding: the views and included bindings found in the
 * layout, kept as final public fields, plus the view-model variable. The super call reserves six
 * observed field slots. The implementation uses them for three LiveData sources and three included
 * bindings.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryViewModel;

public abstract class ProductSummaryBinding extends ViewDataBinding {
    public final AppBarBinding appBar;
    public final ExtendedFloatingActionButton confirmButton;
    public final LoadingOverlayBinding loadingOverlay;
    public final RecyclerView productsList;
    public final FailureParcelFlowProgressBinding progressIndicator;
    /**
     * Holds null until setVariable assigns it in the implementation.
     */
    public ProductSummaryViewModel mViewModel;

    public ProductSummaryBinding(DataBindingComponent _bindingComponent, View _root
        , AppBarBinding appBar, ExtendedFloatingActionButton confirmButton, LoadingOverlayBinding loadingOverlay,
        RecyclerView productsList, FailureParcelFlowProgressBinding progressIndicator) {
        super((Object) _bindingComponent, _root, 6);
        this.appBar = appBar;
        this.confirmButton = confirmButton;
        this.loadingOverlay = loadingOverlay;
        this.productsList = productsList;
        this.progressIndicator = progressIndicator;
    }
}
