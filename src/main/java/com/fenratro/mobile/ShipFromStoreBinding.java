/*
 * Holds the drawer layout, its navigation view and a ShipFromStoreViewModel slot for the
 * ship-from-store activity. It inflates activity_ship_from_store through
 * ViewDataBinding.inflateInternal with the default binding component. The constructor only stores
 * the two views it is given.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel;

public abstract class ShipFromStoreBinding extends ViewDataBinding {

    public static final int rootIndex;
    /**
     * Not final, so a concrete binding can replace it when the view model variable is set.
     */
    public ShipFromStoreViewModel mViewModel;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    static {
        rootIndex = 0;
    }

    public ShipFromStoreBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            DrawerLayout drawerLayout,
            NavigationView navigationView
    ) {
        // Reserves one observable slot in the base class for change callbacks.
        super((Object) _bindingComponent, _root, 1);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    public static ShipFromStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ShipFromStoreBinding>inflateInternal(inflater, R.layout.activity_ship_from_store, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
