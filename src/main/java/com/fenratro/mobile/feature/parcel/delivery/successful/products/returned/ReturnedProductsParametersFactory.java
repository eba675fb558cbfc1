/*
 * Supplies Koin injection parameters for the returned-products fragment. Index 0 wraps the
 * fragment's parcel delivery view model, and any other index wraps its successful-delivery shared
 * view model.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ReturnedProductsParametersFactory implements Function0
{
    public final int index;
    public final ReturnedProductsFragment fragment;

    public ReturnedProductsParametersFactory(ReturnedProductsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        int index = this.index;
        ReturnedProductsFragment fragment = this.fragment;
        // Only 0 is matched explicitly, so every other index value takes the default branch.
        switch (index)
        {
            case 0:
            {
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{fragment.getParcelDeliveryViewModel()});
            }
            default:
            {
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{fragment.getSuccessfulSharedViewModel()});
            }
        }
    }
}
