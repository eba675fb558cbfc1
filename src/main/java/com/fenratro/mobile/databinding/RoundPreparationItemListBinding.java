/*
 * Abstract data-binding holder for the round preparation item list. It keeps the app bar, recycler
 * view and toolbar of the inflated layout and the view model that
 * RoundPreparationItemListBindingImpl reads when binding.
 */
package com.fenratro.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel;

public abstract class RoundPreparationItemListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Assigned through setVariable in the implementation; while it is null, the colour bindings
     * receive null.
     */
    public RoundPreparationItemListViewModel mViewModel;
    public RoundPreparationItemListBinding(DataBindingComponent _bindingComponent, View _root,
        AppBarLayout appBar, RecyclerView recyclerView,
        MaterialToolbar toolbar) {
        // The 1 is the single LiveData slot the implementation observes, registered as local field
        // id 0.
        super((Object) _bindingComponent, _root, 1);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
