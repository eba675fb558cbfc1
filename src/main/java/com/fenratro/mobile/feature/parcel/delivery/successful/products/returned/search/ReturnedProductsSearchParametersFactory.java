/*
 * Supplies Koin injection parameters for the returned-products search fragment. Index 0 wraps the
 * parcel delivery shared view model, and any other index wraps the successful-delivery shared view
 * model.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ReturnedProductsSearchParametersFactory implements Function0
{
    public final int index;
    public final ReturnedProductsSearchFragment fragment;

    public ReturnedProductsSearchParametersFactory(ReturnedProductsSearchFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        int index = this.index;
        ReturnedProductsSearchFragment fragment = this.fragment;
        // Only 0 is matched explicitly, so any other index selects the successful-delivery model.
        switch (index)
        {
            case 0:
            {
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{fragment.getParcelDeliverySharedViewModel()});
            }
            default:
            {
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{fragment.getParcelSuccessfulDeliverySharedViewModel()});
            }
        }
    }
}
