/*
 * Runs the search screen for rejected products in the successful parcel delivery flow. It binds
 * the layout to a view model held by this fragment, feeds that view model's actionState into a
 * RejectedProductListAdapter, and sends events and most row clicks to
 * SearchRejectedProductsHandler. The view models resolve as a chain: the delivery-wide one comes
 * from the parcel_delivery back stack entry and is passed into the one from
 * parcel_delivery_successful, which is in turn passed into the search view model. Two fragment
 * results close the screen, and destroying the view resets the search.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.search

import android.os.Bundle
import org.koin.core.annotation.KoinInternalApi
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.halcyonmobile.android.common.extensions.view.a
import com.fenratro.mobile.R
import com.fenratro.mobile.SearchRejectedProductsBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductListAdapter
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.dividers.ProductDividerItemDecoration
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class SearchRejectedProductsFragment : Fragment(R.layout.fragment_search_rejected_products) {

    private val analyticsService: AnalyticsService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsService>()
    }

    /**
     * Resolved from the parcel_delivery back stack entry's store, so every destination under that
     * graph shares one instance. The first access needs that entry on the back stack, otherwise
     * getBackStackEntry throws IllegalArgumentException.
     */
    val parcelDeliverySharedViewModel: ParcelDeliverySharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val backStackEntry = findNavController().getBackStackEntry(R.id.parcel_delivery)
        resolveViewModel(
            ParcelDeliverySharedViewModel::class,
            backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    /**
     * Scoped to the parcel_delivery_successful entry and built with the delivery view model as a
     * Koin parameter, so the first access here also resolves the lazy above.
     */
    val parcelSuccessfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        val backStackEntry = findNavController().getBackStackEntry(R.id.parcel_delivery_successful)
        resolveViewModel(
            ParcelSuccessfulDeliverySharedViewModel::class,
            backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(parcelDeliverySharedViewModel) }
        )
    }

    /**
     * Kept in this fragment's own store, so it lives as long as the fragment rather than the nav
     * graph. Touching it forces both shared view models above to resolve.
     */
    val searchRejectedProductsViewModel: SearchRejectedProductsViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        resolveViewModel(
            SearchRejectedProductsViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = {
                parametersOf(parcelSuccessfulDeliverySharedViewModel)
            }
        )
    }

    val logService: LogService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<LogService>()
    }

    /**
     * The view model outlives the view while the fragment stays on the back stack, so the search
     * is reset here and any rebuilt view starts from that reset state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchRejectedProductsViewModel.resetSearch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            "SearchRejectedProductsFragment",
            "S_SearchRejectedProducts"
        )
        val viewModel = searchRejectedProductsViewModel
        // bind returns null when the view has no generated binding, and error then throws
        // IllegalStateException.
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${SearchRejectedProductsBinding::class} bound to view: $view")
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop when the view is
        // destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // 42 is the generated data binding id of the layout's view model variable
        dataBinding.setVariable(42, viewModel)
        // The cast assumes the layout generates SearchRejectedProductsBinding; any other binding
        // class fails with ClassCastException.
        val binding = dataBinding as SearchRejectedProductsBinding
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.searchInput.a()
        // Observers use viewLifecycleOwner, so they are removed in onDestroyView and are not
        // stacked when the view is built again.
        searchRejectedProductsViewModel.events.observe(viewLifecycleOwner) { event ->
            SearchRejectedProductsHandler(this, 1).invoke(event)
        }
        // Amount, plus, minus and section clicks go through the handler; the list header acts
        // on the products found.
        val adapter = RejectedProductListAdapter(
            onMinusClick = { SearchRejectedProductsHandler(this, 3).invoke(it) },
            onPlusClick = { SearchRejectedProductsHandler(this, 2).invoke(it) },
            onRejectAllClick = searchRejectedProductsViewModel::onRejectAllClicked,
            onClearAllClick = searchRejectedProductsViewModel::onClearAllClicked,
            onReasonClick = { SearchRejectedProductsHandler(this, 0).invoke(it) },
            onCollapseClick = { SearchRejectedProductsHandler(this, 4).invoke(it) },
            onAmountChanged = { searchRejectedProductsViewModel.updateAmount(it.product, it.amount) }
        )
        binding.productsList.adapter = adapter
        binding.productsList.addItemDecoration(ProductDividerItemDecoration(requireContext()))
        // Each new actionState value is passed straight to the adapter's submitList.
        searchRejectedProductsViewModel.actionState.observe(viewLifecycleOwner, adapter::submitList)

        // Both result keys close the search the same way. Only the arrival of a result matters,
        // and the key and bundle are not read.
        setFragmentResultListener("shouldCloseSearchAfterReasonInputKey") { key, bundle ->
            findNavController().navigateUp()
        }
        setFragmentResultListener("shouldCloseSearchAfterAmountInputKey") { key, bundle ->
            findNavController().navigateUp()
        }
    }

}
