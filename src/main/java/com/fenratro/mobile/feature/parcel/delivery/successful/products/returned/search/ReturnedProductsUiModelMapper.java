/*
 * Combines the list of returned products with the current Platform to build search-result UI
 * models. Each product keeps its id, name and unit price, and gains the platform's currency and
 * the view model's current theme color.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search;

import com.fenratro.core.model.Platform;
import com.fenratro.core.model.ReturnedProduct;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ReturnedProductsUiModelMapper implements Function2
{
    public final ReturnedProductsSearchViewModel viewModel;

    public ReturnedProductsUiModelMapper(ReturnedProductsSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object platformValue)
    {
        List products = (List) value;
        Platform platform = (Platform) platformValue;
        // Both inputs are checked for null before mapping, so a null list or platform fails with
        // NullPointerException.
        platform.getClass();
        products.getClass();
        // collectionSizeOrDefault presizes the output list to the number of products, so the
        // result has one entry per product in the same order.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (ReturnedProduct product : (Iterable<ReturnedProduct>)products)
        {
            String productId = product.getProductId();
            String name = product.getName();
            Double unitPrice = product.getUnitPrice();
            // The theme is read from the LiveData on each iteration, so a null theme gives a null
            // color on every item.
            String themeColor = (String) viewModel.getThemeLiveData().getValue();
            // Every item gets the same currency, taken from the platform's measurement unit.
            String currency = platform.getMeasurementUnit().getCurrency();
            list.add(new ReturnedProductResultUiModel(productId, name, unitPrice, currency, themeColor));
        }
        return list;
    }
}
