/*
 * Declares the view fields and the view-model slot of the round step list screen, which
 * RoundStepListBindingImpl fills and binds. The constructor stores the app bar, toolbar, recycler
 * view and two included bindings. It tells the superclass there are 6 observed local fields,
 * matching the localFieldId values 0 to 5 that the Impl handles in onFieldChange.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListViewModel;

public abstract class RoundStepListBinding extends ViewDataBinding {

    /**
     * This is set by the Impl's setVariable with id 42 and stays null until then.
     */
    public RoundStepListViewModel mViewModel;
    public final AppBarLayout appBarLayout;
    public final LoadingOverlayBinding loadingOverlay;
    public final RecyclerView recyclerView;
    public final TapAndHoldViewBinding tapAndHoldView;
    public final MaterialToolbar toolbar;

    public RoundStepListBinding(DataBindingComponent component, View view,
        AppBarLayout appBarLayout,
        LoadingOverlayBinding loadingOverlay,
        RecyclerView recyclerView,
        TapAndHoldViewBinding tapAndHoldView,
        MaterialToolbar toolbar) {
        super((Object) component, view, 6);
        this.appBarLayout = appBarLayout;
        this.loadingOverlay = loadingOverlay;
        this.recyclerView = recyclerView;
        this.tapAndHoldView = tapAndHoldView;
        this.toolbar = toolbar;
    }
}
