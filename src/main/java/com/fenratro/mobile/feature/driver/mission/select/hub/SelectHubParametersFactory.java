/*
 * Builds the Koin injection parameters for the hub-selection view model, passing the fragment's
 * shared round selection flow view model as the single parameter.
 */
package com.fenratro.mobile.feature.driver.mission.select.hub;

import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class SelectHubParametersFactory implements Function0 {

    public final SelectHubFragment fragment;

    public SelectHubParametersFactory(
            final SelectHubFragment fragment
    ) {
        this.fragment = fragment;
    }

    /**
     * Runs each time the parameters are requested, so it reads the flow view model from the
     * fragment at that moment.
     */
    @Override
    public final Object invoke() {
        // Injection parameters holding the shared round selection flow view model
        final Object[] parameters = {
                fragment.getFlowViewModel()
        };
        return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
    }

}
