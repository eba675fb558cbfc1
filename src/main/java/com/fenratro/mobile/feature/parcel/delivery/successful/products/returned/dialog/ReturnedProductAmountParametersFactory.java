/*
 * Builds Koin injection parameters for the returned-product amount dialog. Index 0 passes the
 * parcel delivery view model alone, and any other index passes the successful-delivery view model
 * together with the product id and add-dialog flag from the dialog's navigation arguments.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog;

import androidx.navigation.NavArgsLazy;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ReturnedProductAmountParametersFactory implements Function0
{
    public final int index;
    public final ReturnedProductAmountDialogFragment fragment;

    public ReturnedProductAmountParametersFactory(ReturnedProductAmountDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        int index = this.index;
        ReturnedProductAmountDialogFragment fragment = this.fragment;
        switch (index)
        {
            case 0:
            {
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{fragment.getParcelDeliveryViewModel()});
            }
            default:
            {
                // The array order is view model, product id, then add-dialog flag, and the
                // parameters are handed on in that order.
                Object[] os = new Object[3];
                os[0] = fragment.getSuccessfulDeliveryViewModel();
                // lazyOf wraps a value that is already computed, so getNavArgs runs once here and
                // both reads below use the same args object.
                kotlin.Lazy navArgs = kotlin.LazyKt.lazyOf(fragment.getNavArgs());
                os[1] = ((ReturnedProductAmountDialogFragmentArgs)navArgs.getValue()).getProductId();
                os[2] = ((ReturnedProductAmountDialogFragmentArgs)navArgs.getValue()).isAddDialog();
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(os);
            }
        }
    }
}
