/*
 * Handles toolbar menu clicks on the returned-products screen. The clear action logs the user
 * action, then takes the current product-quantity map from the shared successful-delivery view
 * model and publishes a copy with every value set to 0. The search action navigates to the
 * returned-products search screen. Other item ids do nothing.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

public final class ReturnedProductsMenuItemListener implements Toolbar.OnMenuItemClickListener
{
    /**
     * The fragment supplies both the view model used for clearing and the NavController used for
     * search.
     */
    public final ReturnedProductsFragment fragment;

    public ReturnedProductsMenuItemListener(ReturnedProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        int itemId = item.getItemId();
        ReturnedProductsFragment fragment = this.fragment;
        if (itemId == R.id.clear_products)
        {
            ReturnedProductsViewModel model = fragment.getViewModel();
            ((FenratroLogService) model.getLogService()).logUserAction("ReturnedProductsViewModel", "onClearProductsClicked");
            ParcelSuccessfulDeliverySharedViewModel sharedViewModel = model.getSharedViewModel();
            MutableLiveData data = sharedViewModel.getItemQuantityLiveData();
            Map quantities = (Map) sharedViewModel.getItemQuantitiesLiveData().getValue();
            // Reset every product quantity to zero
            Map clearedQuantities;
            if (quantities != null)
            {
                // The copy is a LinkedHashMap sized from the entry count, so the product keys keep
                // their order; for example {A=3, B=1} becomes {A=0, B=0}.
                clearedQuantities = new LinkedHashMap<>(MapsKt.mapCapacity(quantities.size()));
                for (Map.Entry entry : (Set<Map.Entry>) quantities.entrySet()) {
                    clearedQuantities.put(entry.getKey(), 0);
                }
            }
            else
            {
                // When no quantity map exists yet, null is published in place of an empty map.
                clearedQuantities = null;
            }
            data.setValue(clearedQuantities);
        }
        else if (itemId == R.id.search_products)
        {
            FragmentKt.findNavController(fragment).navigate(R.id.action_returnedProductsFragment_to_returnedProductsSearchFragment);
        }
        // True is returned for every item id, including unknown ones, so every click is reported
        // as handled.
        return true;
    }
}
