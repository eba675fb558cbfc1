/*
 * Declares the dashboard screen binding: an app bar with a toolbar, a recycler view and two
 * included layouts, a no-action placeholder and a loading overlay, driven by the
 * DashboardViewModel held in mViewModel.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.dashboard.DashboardViewModel;

public abstract class DashboardFragmentBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setVariable; this class declares no setter for it.
     */
    public DashboardViewModel mViewModel;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final NoActionPlaceholderBinding noActionPlaceholder;

    @NonNull
    public final LoadingOverlayBinding loadingOverlay;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public DashboardFragmentBinding(DataBindingComponent _bindingComponent, View _root
        , AppBarLayout appBar
        , NoActionPlaceholderBinding noActionPlaceholder
        , LoadingOverlayBinding loadingOverlay
        , RecyclerView recyclerView
        , MaterialToolbar toolbar
    ) {
        // The 5 reserves five observable field slots in the base class, which the subclass uses as
        // local field ids 0–4 in onFieldChange.
        super((Object) _bindingComponent, _root, 5);
        this.appBar = appBar;
        this.noActionPlaceholder = noActionPlaceholder;
        this.loadingOverlay = loadingOverlay;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
