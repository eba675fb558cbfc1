/*
 * Declares the checklist screen's binding: the app bar, toolbar, recycler view and extended
 * floating button it exposes, plus the view model variable that a subclass binds against. The
 * constructor takes root before bindingComponent.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RoundPreparationChecklistBinding extends ViewDataBinding {

    // variables
    public com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistViewModel mViewModel;

    // views
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton floatingButton;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public RoundPreparationChecklistBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.appbar.AppBarLayout appBarLayout, com.google.android.material.appbar.MaterialToolbar toolbar, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton floatingButton) {
        // The 2 is the local field count. It matches the two LiveData slots, ids 0 and 1, that the
        // implementation registers.
        super((Object) bindingComponent, root, 2);
        this.appBarLayout = appBarLayout;
        this.floatingButton = floatingButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
