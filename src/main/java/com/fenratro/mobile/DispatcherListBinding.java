/*
 * Holds typed references to the dispatcher list screen's app bar, recycler view and toolbar, plus
 * the view model variable that DispatcherListBindingImpl fills in and binds. The constructor
 * reserves one local field slot, which the subclass uses to observe the view model's round state
 * LiveData.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.signature.dispatchers.DispatcherListViewModel;

public abstract class DispatcherListBinding extends ViewDataBinding {
    public DispatcherListBinding(DataBindingComponent _bindingComponent, View _root
    ,AppBarLayout appBarLayout, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super((Object) _bindingComponent, _root, 1);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public final AppBarLayout appBarLayout;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public DispatcherListViewModel mViewModel;
}
