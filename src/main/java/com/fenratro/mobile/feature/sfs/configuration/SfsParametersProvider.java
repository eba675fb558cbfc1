/*
 * Supplies Koin parameters for the configuration screen. Each call builds a new holder whose only
 * parameter is the fragment's ship-from-store view model.
 */
package com.fenratro.mobile.feature.sfs.configuration;

import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class SfsParametersProvider implements Function0<ParametersHolder> {
    public final SfsConfigurationFragment fragment;

    public SfsParametersProvider(SfsConfigurationFragment sfsConfigurationFragment) {
        this.fragment = sfsConfigurationFragment;
    }

    @Override
    public final ParametersHolder invoke() {
        return new ParametersHolder(ArraysKt.toMutableList(new Object[]{this.fragment.getShipFromStoreViewModel()}), null);
    }
}
