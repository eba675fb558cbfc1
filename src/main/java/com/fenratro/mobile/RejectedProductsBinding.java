/*
 * Holds the view references for the rejected-products screen. The three included layouts (app bar,
 * progress indicator, loading overlay) are kept as nested bindings, and the other widgets as plain
 * views. It also holds the RejectedProductsViewModel variable, which RejectedProductsBindingImpl
 * assigns and binds.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsViewModel;

public abstract class RejectedProductsBinding extends ViewDataBinding {
    public final AppBarBinding appBar;
    public final ExtendedFloatingActionButton extendedFab;
    public final LoadingOverlayBinding loadingOverlay;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final FailureParcelFlowProgressBinding progressIndicator;
    public final FloatingActionButton secondaryFab;
    /**
     * This field is not final: it starts null and is set later through setVariable.
     */
    public RejectedProductsViewModel viewModel;

    public RejectedProductsBinding(DataBindingComponent _bindingComponent, View _root, AppBarBinding appBar, ExtendedFloatingActionButton extendedFab, LoadingOverlayBinding loadingOverlay, FloatingActionButton fab, RecyclerView recyclerView, FailureParcelFlowProgressBinding progressIndicator, FloatingActionButton secondaryFab) {
        // Six observable slots, matching local field ids 0 to 5 handled in
        // RejectedProductsBindingImpl.onFieldChange.
        super((Object) _bindingComponent, _root, 6);
        this.appBar = appBar;
        this.extendedFab = extendedFab;
        this.loadingOverlay = loadingOverlay;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.secondaryFab = secondaryFab;
    }
}
