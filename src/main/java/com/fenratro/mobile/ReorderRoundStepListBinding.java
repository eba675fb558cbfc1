/*
 * Holds the view references for the round-step reorder list: the app bar, toolbar, list, confirm
 * button, and the included loading layout as a nested LoadingBinding. It also holds the
 * ReorderRoundStepListViewModel variable that ReorderRoundStepListBindingImpl binds.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.roundstep.reorder.ReorderRoundStepListViewModel;

public abstract class ReorderRoundStepListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ExtendedFloatingActionButton extendedFab;
    public final LoadingBinding loading;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    /**
     * This field starts null and is set through setVariable with id 42.
     */
    public ReorderRoundStepListViewModel viewModel;

    public ReorderRoundStepListBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBar, ExtendedFloatingActionButton extendedFab, LoadingBinding loading, RecyclerView recyclerView, MaterialToolbar toolbar) {
        // Five observable slots, one for each local field id 0 to 4 in
        // ReorderRoundStepListBindingImpl.onFieldChange.
        super((Object) _bindingComponent, _root, 5);
        this.appBar = appBar;
        this.extendedFab = extendedFab;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
