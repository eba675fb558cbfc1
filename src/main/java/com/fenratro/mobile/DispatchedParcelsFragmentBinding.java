/*
 * Base type for the dispatched-parcels screen. It holds the app bar, toolbar, recycler view and an
 * included placeholder binding, plus the DispatchedParcelsViewModel variable that implementations
 * store in mViewModel.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.dispatcher.dispatchedparcels.DispatchedParcelsViewModel;

public abstract class DispatchedParcelsFragmentBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public DispatchedParcelsViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final NoActionPlaceholderBinding placeholder;

    public DispatchedParcelsFragmentBinding(DataBindingComponent _bindingComponent, View _root
        , AppBarLayout appBarLayout
        , NoActionPlaceholderBinding placeholder
        , RecyclerView recyclerView
        , MaterialToolbar toolbar
    ) {
        // Three local field ids are reserved. The implementation uses them for the placeholder
        // binding and two LiveData values of the view model.
        super((Object) _bindingComponent, _root, 3);
        this.appBarLayout = appBarLayout;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
