/*
 * Declares the vehicle-info layout binding's fields: an extended floating action button, a
 * recycler view, a toolbar and a nested binding for the included bottom inset handler layout, plus
 * the bound view model. The constructor stores the views it is given, while the view model field
 * is assigned separately and read through getViewModel.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding;
import com.fenratro.mobile.feature.rounds.preparation.vehicle.VehicleInfoViewModel;

public abstract class VehicleInfoBinding extends ViewDataBinding {
    // The bound variable, as the generated binding keeps it.
    public VehicleInfoViewModel mViewModel;

    public final ExtendedFloatingActionButton fab;
    /**
     * Held as a ViewBottomInsetHandlerBinding rather than a view, so the included layout's own
     * views are reached through that binding.
     */
    public final ViewBottomInsetHandlerBinding bottomInsetHandler;
    public final RecyclerView recyclerView;
    /**
     * Returns mViewModel as is, which is null until a view model is assigned.
     */
    public VehicleInfoViewModel getViewModel() { return mViewModel; }
    public final MaterialToolbar toolbar;

    public VehicleInfoBinding(DataBindingComponent _bindingComponent, View _root
        , ExtendedFloatingActionButton fab
        , ViewBottomInsetHandlerBinding bottomInsetHandler
        , RecyclerView recyclerView
        , MaterialToolbar toolbar
    ) {
        // Reserves four observed-field slots for the concrete binding to register its LiveData or
        // observable fields.
        super((Object) _bindingComponent, _root, 4);
        this.fab = fab;
        this.bottomInsetHandler = bottomInsetHandler;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
