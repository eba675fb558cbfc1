/*
 * Abstract binding for a round-end additional-info screen. It holds final references to the app
 * bar, extended FAB, recycler view, toolbar and an included bottom-inset binding, plus the
 * mViewModel variable that a subclass fills through setVariable.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RoundEndAdditionalInfoBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab;
    public final com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding bottomInsetHandler;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public com.fenratro.mobile.feature.rounds.close.end.RoundEndAdditionalInfoViewModel mViewModel;

    public RoundEndAdditionalInfoBinding(DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab
        , com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding bottomInsetHandler
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        // The 3 tells ViewDataBinding how many local observable slots this binding uses. The
        // subclass observes ids 0, 1 and 2 in onFieldChange.
        super((Object) _bindingComponent, _root, 3);
        this.appBarLayout = appBarLayout;
        this.extendedFab = extendedFab;
        this.bottomInsetHandler = bottomInsetHandler;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
