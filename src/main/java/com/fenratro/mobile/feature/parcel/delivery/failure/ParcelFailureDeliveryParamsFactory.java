/*
 * Supplies Koin parameters holding the router fragment's parcel delivery model, which is read on
 * each invoke rather than at construction.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final
class ParcelFailureDeliveryParamsFactory implements Function0 {
    public final ParcelFailureDeliveryRouterFragment fragment;

    public
    ParcelFailureDeliveryParamsFactory(ParcelFailureDeliveryRouterFragment parcelFailureDeliveryRouterFragment) {
        this.fragment = parcelFailureDeliveryRouterFragment;
    }

    @Override
    public final
    Object invoke() {
        // The single value is passed by position, so it is the first parameter the definition
        // receives.
        Object[] values = {this.fragment.getParcelDeliveryModel()};
        return org.koin.core.parameter.ParametersHolderKt.parametersOf(values);
    }
}
