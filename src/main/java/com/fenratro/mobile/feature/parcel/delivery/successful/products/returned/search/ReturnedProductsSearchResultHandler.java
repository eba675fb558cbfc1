/*
 * Callback for the returned-products search screen, where the index picks the role. Index 0
 * receives a selected search result and opens the amount dialog for that product id. Any other
 * index receives an Error and shows it on the fragment.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReturnedProductsSearchResultHandler implements Function1
{
    public final int index;
    public final ReturnedProductsSearchFragment fragment;

    public ReturnedProductsSearchResultHandler(ReturnedProductsSearchFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value)
    {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        ReturnedProductsSearchFragment fragment = this.fragment;
        // The value's type must match the index: 0 expects a ReturnedProductResultUiModel and any
        // other index an Error, otherwise the cast throws ClassCastException.
        switch (index)
        {
            case 0:
            {
                ReturnedProductResultUiModel model = (ReturnedProductResultUiModel)value;
                // Calling getClass() on the value throws NullPointerException for a null result
                // before any navigation starts.
                model.getClass();
                NavController controller = FragmentKt.findNavController(fragment);
                String productId = model.getProductId();
                productId.getClass();
                // The product id goes into the navigation action, and the amount dialog reads it
                // back from its navigation arguments.
                NavigationExtKt.safeNavigate(controller, new ReturnedProductsSearchFragmentDirections.ActionReturnedProductsSearchFragmentToReturnedProductAmountDialog(productId));
                return unit;
            }
            default:
            {
                com.fenratro.mobile.shared.error.Error error = (com.fenratro.mobile.shared.error.Error)value;
                error.getClass();
                FragmentExtensionsKt.showError(fragment, error, null);
                // Both branches return Unit so the handler fits Function1.
                return unit;
            }
        }
    }
}
