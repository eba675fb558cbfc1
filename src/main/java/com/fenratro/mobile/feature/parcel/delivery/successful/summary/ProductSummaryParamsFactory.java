/*
 * Supplies Koin parameters for the view models of the product summary fragment, each list holding
 * one shared view model read from the fragment when invoke runs. Kind 0 passes the parcel delivery
 * shared view model; every other kind passes the successful delivery shared view model.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.summary;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ProductSummaryParamsFactory implements Function0 {
    public final int kind;
    public final ProductSummaryFragment fragment;

    public ProductSummaryParamsFactory(ProductSummaryFragment productSummaryFragment, int i) {
        this.kind = i;
        this.fragment = productSummaryFragment;
    }

    @Override
    public final Object invoke() {
        // The fragment is read only when invoke runs, so creating this object does not need any
        // view model yet.
        int i = this.kind;
        ProductSummaryFragment productSummaryFragment = this.fragment;
        switch (i) {
            case 0:
                Object[] elements = {productSummaryFragment.getParcelDeliverySharedViewModel()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements);

            default:
                Object[] elements1 = {productSummaryFragment.getParcelSuccessfulDeliverySharedViewModel()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements1);
        }
    }
}
