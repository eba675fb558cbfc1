/*
 * Declares the binding for the successful-delivery metadata screen. It holds final references to
 * the app bar, toolbar, list and extended floating action button, two included bindings for
 * progress and bottom insets, and the mViewModel field. All view fields are set once in the
 * constructor and exposed for direct use.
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
import com.fenratro.mobile.feature.parcel.delivery.successful.metadata.ParcelSuccessfulDeliveryMetadataViewModel;

public abstract class ParcelSuccessfulDeliveryMetadataBinding extends ViewDataBinding {
    public ParcelSuccessfulDeliveryMetadataViewModel mViewModel;
    public final AppBarLayout appBar;
    public final ViewBottomInsetHandlerBinding bottomInsetHandler;
    public final RecyclerView recyclerView;
    public final FailureParcelFlowProgressBinding progress;
    public final ExtendedFloatingActionButton fab;
    public final MaterialToolbar toolbar;

    public ParcelSuccessfulDeliveryMetadataBinding(DataBindingComponent _bindingComponent, View _root
        , AppBarLayout appBar
        , ViewBottomInsetHandlerBinding bottomInsetHandler
        , RecyclerView recyclerView
        , FailureParcelFlowProgressBinding progress
        , ExtendedFloatingActionButton fab
        , MaterialToolbar toolbar
    ) {
        // 5 is the number of observable local field slots that ViewDataBinding reserves for this
        // layout.
        super((Object) _bindingComponent, _root, 5);
        this.appBar = appBar;
        this.bottomInsetHandler = bottomInsetHandler;
        this.recyclerView = recyclerView;
        this.progress = progress;
        this.fab = fab;
        this.toolbar = toolbar;
    }
}
