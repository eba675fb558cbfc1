/*
 * Declares the drawer, navigation view and constraint layout of the home screen, along with a
 * view-model slot. The subclass uses them to apply window insets and navigation colours.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.fenratro.mobile.feature.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    /**
     * Assigned by setViewModel in the subclass and read on each rebind pass.
     */
    public HomeViewModel viewModel;

    public HomeBinding(DataBindingComponent bindingComponent, View root_,
                       ConstraintLayout constraintLayout, DrawerLayout drawerLayout, NavigationView navigationView) {
        // The 1 reserves one observable local field slot, used by the subclass for the dark-theme
        // LiveData.
        super((Object) bindingComponent, root_, 1);
        this.constraintLayout = constraintLayout;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind; it does not
     * update views directly.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
