/*
 * Supplies values for the service detail fragment. Kind 0 builds the Koin parameters for its view
 * model from the navigation arguments, and any other kind returns the view model's address
 * destination.
 */
package com.fenratro.mobile.feature.parcel.detail;

import androidx.navigation.NavArgsLazy;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ServiceDetailProvider implements Function0 {
    public final int kind;
    public final ServiceDetailFragment fragment;

    public ServiceDetailProvider(ServiceDetailFragment serviceDetailFragment, int i) {
        this.kind = i;
        this.fragment = serviceDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ServiceDetailFragment serviceDetailFragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.Lazy navArgsLazy = kotlin.LazyKt.lazyOf(serviceDetailFragment.getArgs());
                // Koin matches these values by position: parcel id, service id, round id. lazyOf
                // wraps arguments that are already read, so getArgs runs once per invoke.
                Object[] elements = {((ServiceDetailFragmentArgs) navArgsLazy.getValue()).getParcelId(), ((ServiceDetailFragmentArgs) navArgsLazy.getValue()).getServiceId(), ((ServiceDetailFragmentArgs) navArgsLazy.getValue()).getRoundId()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements);
            default:
                return serviceDetailFragment.getViewModel().addressDestination();
        }
    }
}
