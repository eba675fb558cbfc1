/*
 * Supplies the Koin parameters used to build the task details view model. It passes the shared
 * ship-from-store view model first, then the task from the fragment's navigation arguments. Koin
 * hands parameters out by position, so this order must match the receiving constructor.
 */
package com.fenratro.mobile.feature.sfs.details;

import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ShipFromStoreParamsProvider implements Function0 {
    public final SfsTaskDetailsFragment fragment;

    public ShipFromStoreParamsProvider(SfsTaskDetailsFragment sfsTaskDetailsFragment) {
        this.fragment = sfsTaskDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SfsTaskDetailsFragment sfsTaskDetailsFragment = this.fragment;
        return new ParametersHolder(ArraysKt.toMutableList(new Object[]{sfsTaskDetailsFragment.getShipFromStoreViewModel(), sfsTaskDetailsFragment.getNavArgs().getTask()}), null);
    }
}
