/*
 * Adapts a four-argument Kotlin function to RejectedProductsViewModel.buildProductList, casting
 * each untyped argument so the combined inputs produce the rejected product list.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function4;

public final class RejectedProductsCombiner implements Function4 {
    @Override
    public final Object invoke(Object products, Object query, Object flag, Object productsById) {
        RejectedProductsViewModel rejectedProductsViewModel = viewModel;
        String str = (String) query;
        boolean booleanValue = (Boolean) flag;
        // The arguments are reordered: the product map comes in last but is passed first, followed
        // by the products list, the query and the flag.
        return rejectedProductsViewModel.buildProductList((Map) productsById, (List) products, str, booleanValue);
    }

    public final RejectedProductsViewModel viewModel;

    public RejectedProductsCombiner(RejectedProductsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
