/*
 * Holds the layout for a successful delivery's per-item metadata step: the read-only item, a
 * loading binding, the metadata list, three step buttons and the progress binding, for
 * ViewDataBinding. The constructor stores each reference once, and mViewModel stays null until
 * assigned.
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
import com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items.ParcelSuccessfulItemMetadataViewModel;

/**
 * Base for the per-item metadata step of a successful delivery: the item, its metadata list and
 * the step buttons.
 */
public abstract class ParcelSuccessfulItemMetadataBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    /**
     * confirmFab, nextFab and previousFab share the ExtendedFloatingActionButton type, so a call
     * that swaps them compiles and each field then holds another button.
     */
    public final ExtendedFloatingActionButton confirmFab;
    public final ViewBottomInsetHandlerBinding bottomInsetBinding;
    public final ReadOnlyParcelItemBinding itemBinding;
    /**
     * A nested binding of its own, reached through this field rather than as a bare view.
     */
    public final LoadingBinding loadingBinding;
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton nextFab;
    public final ExtendedFloatingActionButton previousFab;
    public final FailureParcelFlowProgressBinding progressBinding;
    public final MaterialToolbar toolbar;

    /**
     * Public and not final, so it can be replaced after construction.
     */
    public ParcelSuccessfulItemMetadataViewModel mViewModel;

    public ParcelSuccessfulItemMetadataBinding(DataBindingComponent _bindingComponent, View _root,
            AppBarLayout appBarLayout, ExtendedFloatingActionButton confirmFab,
            ViewBottomInsetHandlerBinding bottomInsetBinding, ReadOnlyParcelItemBinding itemBinding,
            LoadingBinding loadingBinding, RecyclerView recyclerView, ExtendedFloatingActionButton nextFab,
            ExtendedFloatingActionButton previousFab, FailureParcelFlowProgressBinding progressBinding,
            MaterialToolbar toolbar) {
        // 10 is the local field count handed to ViewDataBinding, which sets how many observed
        // values it keeps listener slots for.
        super((Object) _bindingComponent, _root, 10);
        this.appBarLayout = appBarLayout;
        this.confirmFab = confirmFab;
        this.bottomInsetBinding = bottomInsetBinding;
        this.itemBinding = itemBinding;
        this.loadingBinding = loadingBinding;
        this.recyclerView = recyclerView;
        this.nextFab = nextFab;
        this.previousFab = previousFab;
        this.progressBinding = progressBinding;
        this.toolbar = toolbar;
    }
}
