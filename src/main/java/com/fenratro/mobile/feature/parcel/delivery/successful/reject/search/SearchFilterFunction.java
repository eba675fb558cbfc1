/*
 * Adapts a four-argument Kotlin function to SearchRejectedProductsViewModel.buildProductList. It
 * takes products, search text, a flag and the amount-and-reason map, then passes them on in the
 * order the view model declares: map, products, text, flag.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.search;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function4;

public final class SearchFilterFunction implements Function4 {
    public final SearchRejectedProductsViewModel viewModel;

    public SearchFilterFunction(SearchRejectedProductsViewModel searchRejectedProductsViewModel) {
        this.viewModel = searchRejectedProductsViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List products = (List) obj;
        String searchValue = (String) obj2;
        // Unboxing throws NullPointerException if the flag is null, and each getClass call below
        // fails the same way on a null argument.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Map productsAmountReasonMap = (Map) obj4;
        searchValue.getClass();
        productsAmountReasonMap.getClass();
        products.getClass();
        return this.viewModel.buildProductList(productsAmountReasonMap, products, searchValue, booleanValue);
    }
}
