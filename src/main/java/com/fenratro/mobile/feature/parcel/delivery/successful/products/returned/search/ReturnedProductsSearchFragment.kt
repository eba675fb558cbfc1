/*
 * Runs the returned product search screen. It logs a screen view, binds the inflated layout to
 * ReturnedProductsSearchViewModel, and wires up the result list, toolbar and search input. Product
 * lists from the view model go into ReturnedProductResultListAdapter, and result taps and error
 * messages go to ReturnedProductsSearchResultHandler instances. The view models form a chain: the
 * search view model receives the successful delivery shared view model, which in turn receives the
 * parcel delivery one, and each is resolved lazily on first use.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.halcyonmobile.android.common.extensions.view.a
import com.fenratro.mobile.R
import com.fenratro.mobile.ReturnedProductsSearchBinding
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import com.fenratro.mobile.shared.extensions.hideKeyboardOnScroll
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReturnedProductsSearchFragment : Fragment(R.layout.fragment_search_returned_products) {

    private val analyticsService: AnalyticsService by inject()

    /**
     * Scoped to the parcel_delivery navigation graph, so all screens in that graph share one
     * instance.
     */
    val parcelDeliverySharedViewModel: ParcelDeliverySharedViewModel by koinNavGraphViewModel(R.id.parcel_delivery)


    /**
     * Scoped to the nested successful delivery graph and built with the parcel delivery view model
     * as its parameter, so that one is resolved first.
     */
    val parcelSuccessfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel by koinNavGraphViewModel(
        R.id.parcel_delivery_successful,
        parameters = { parametersOf(parcelDeliverySharedViewModel) }
    )

    /**
     * Scoped to this fragment; the successful delivery view model is passed in when this one is
     * first created.
     */
    private val searchViewModel: ReturnedProductsSearchViewModel by viewModel(
        parameters = { parametersOf(parcelSuccessfulDeliverySharedViewModel) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (analyticsService as FirebaseAnalyticsService).logScreenView("ReturnedProductsSearchFragment", "S_SearchReturnedProducts")

        searchViewModel.also { vm ->
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)
                ?: error("No ViewDataBinding of instance: ${ReturnedProductsSearchBinding::class} bound to view: $view")
            // Uses the view's lifecycle, so LiveData in the layout stops updating once the view is
            // destroyed, even if the fragment lives on.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setVariable(42, vm)
            (binding as ReturnedProductsSearchBinding).apply {
                recyclerView.apply {
                    toolbar.setNavigationOnClickListener(ReturnedProductsSearchBackClickListener(this@ReturnedProductsSearchFragment))
                    searchInput.a()
                    val productListAdapter =
                        ReturnedProductResultListAdapter(ReturnedProductsSearchResultHandler(this@ReturnedProductsSearchFragment, 0))
                    adapter = productListAdapter
                    addDefaultDivider()
                    this@ReturnedProductsSearchFragment.hideKeyboardOnScroll(this)
                    // Each new list is diffed against the one on screen with the adapter's
                    // diffUtil, so only changed rows are updated.
                    vm.products.observe(viewLifecycleOwner, productListAdapter::submitList)
                    // A new handler is created for each error that arrives, not reused.
                    vm.errorMessage.observe(viewLifecycleOwner) { ReturnedProductsSearchResultHandler(this@ReturnedProductsSearchFragment, 1).invoke(it) }
                }
            }
        }
    }
}
