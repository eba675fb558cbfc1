/*
 * Back-button listener for the returned-products search screen. It navigates up through the
 * fragment's NavController.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class ReturnedProductsSearchBackClickListener implements View.OnClickListener
{
    public final ReturnedProductsSearchFragment fragment;

    public ReturnedProductsSearchBackClickListener(ReturnedProductsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        FragmentKt.findNavController(fragment).navigateUp();
    }
}
