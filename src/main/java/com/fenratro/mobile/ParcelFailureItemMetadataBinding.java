/*
 * Holds the layout for a failed delivery's per-item metadata step: the read-only item binding, the
 * metadata list, the step buttons and the progress binding, all for ViewDataBinding. The
 * constructor stores each reference as given, and viewModel stays null until assigned.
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
import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelFailureItemMetadataViewModel;

/**
 * Base for the per-item metadata step of a failed delivery: the item, its metadata list and the
 * step buttons.
 */
public abstract class ParcelFailureItemMetadataBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    /**
     * nextButton, toolbarBackButton and previousButton all share the ExtendedFloatingActionButton
     * type, so the constructor cannot catch swapped arguments; the caller's order decides which
     * button each field holds.
     */
    public final ExtendedFloatingActionButton nextButton;
    public final ViewBottomInsetHandlerBinding bottomInsetHandler;
    public final ReadOnlyParcelItemBinding itemBinding;
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton toolbarBackButton;
    public final ExtendedFloatingActionButton previousButton;
    public final FailureParcelFlowProgressBinding progressBinding;
    public final MaterialToolbar toolbar;

    /**
     * Named without the m prefix used by the other bindings here, so code looking up mViewModel
     * will not find it on this class.
     */
    public ParcelFailureItemMetadataViewModel viewModel;

    public ParcelFailureItemMetadataBinding(DataBindingComponent _bindingComponent, View _root,
            AppBarLayout appBarLayout, ExtendedFloatingActionButton nextButton,
            ViewBottomInsetHandlerBinding bottomInsetHandler, ReadOnlyParcelItemBinding itemBinding,
            RecyclerView recyclerView, ExtendedFloatingActionButton toolbarBackButton,
            ExtendedFloatingActionButton previousButton, FailureParcelFlowProgressBinding progressBinding,
            MaterialToolbar toolbar) {
        // 8 is the local field count passed to ViewDataBinding, which sets how many observed
        // values it keeps listener slots for.
        super((Object) _bindingComponent, _root, 8);
        this.appBarLayout = appBarLayout;
        this.nextButton = nextButton;
        this.bottomInsetHandler = bottomInsetHandler;
        this.itemBinding = itemBinding;
        this.recyclerView = recyclerView;
        this.toolbarBackButton = toolbarBackButton;
        this.previousButton = previousButton;
        this.progressBinding = progressBinding;
        this.toolbar = toolbar;
    }
}
