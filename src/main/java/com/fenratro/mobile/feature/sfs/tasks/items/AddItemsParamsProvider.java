/*
 * Supplies the two parameters for the add-items view model when Koin resolves it: the shared
 * ship-from-store view model and the task from the navigation arguments.
 */
package com.fenratro.mobile.feature.sfs.tasks.items;

import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

/**
 * Builds the Koin parameters of the view model of {@link SfsAddItemsFragment}.
 */
public final class AddItemsParamsProvider implements Function0<ParametersHolder> {
    public final SfsAddItemsFragment fragment;

    public AddItemsParamsProvider(SfsAddItemsFragment sfsAddItemsFragment) {
        this.fragment = sfsAddItemsFragment;
    }

    @Override
    public final ParametersHolder invoke() {
        // The order, view model first and then the task, must match how the view model definition
        // reads its parameters.
        return ParametersHolderKt.parametersOf((ShipFromStoreViewModel) this.fragment.getShipFromStoreViewModelLazy().getValue(), this.fragment.getNavArgs().getTask());
    }
}
