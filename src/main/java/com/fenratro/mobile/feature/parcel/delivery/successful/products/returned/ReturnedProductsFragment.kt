/*
 * Shows the returned-products step of a successful delivery. Two shared ViewModels are scoped to
 * navigation graphs, and a screen ViewModel built from the successful-delivery one feeds the view.
 * onViewCreated binds the layout, gives the ViewModel a Context-backed StringProvider, wires the
 * toolbar menu and flow, and observes events and the combined product list into a list adapter. A
 * barcode result arriving under "scannedBarcodeResultKey" is routed to ReturnedProductsDispatcher.
 * onDestroyView drops the StringProvider again, so it exists only while a view does.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.R
import com.fenratro.mobile.ReturnedProductsBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import com.fenratro.mobile.shared.dividers.ProductDividerItemDecoration
import com.fenratro.mobile.shared.resource.providers.StringProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReturnedProductsFragment : Fragment(R.layout.fragment_returned_products) {

    private val analyticsService: AnalyticsService by inject()
    /**
     * Shared with every screen in the parcel_delivery graph and kept while that graph is on the
     * back stack.
     */
    val parcelDeliveryViewModel: ParcelDeliverySharedViewModel by koinNavGraphViewModel(R.id.parcel_delivery)
    /**
     * Built with the SavedStateHandle of the previous back stack entry, which is null when there
     * is no previous entry.
     */
    val successfulSharedViewModel: ParcelSuccessfulDeliverySharedViewModel by koinNavGraphViewModel(R.id.parcel_delivery_successful) { parametersOf(findNavController().previousBackStackEntry?.savedStateHandle) }
    /**
     * Scoped to this fragment and given the shared successful-delivery ViewModel as its
     * constructor parameter.
     */
    val viewModel: ReturnedProductsViewModel by viewModel { parametersOf(successfulSharedViewModel) }

    override fun onDestroyView() {
        // The provider holds this view's Context. Clearing it keeps the ViewModel, which outlives
        // the view, from holding that Context.
        viewModel.stringProvider = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("ReturnedProductsFragment", "S_ReturnedProducts")
        viewModel.stringProvider = StringProvider(requireContext())
        // Fails with an error instead of continuing with no binding when the view has no data
        // binding attached.
        val viewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ReturnedProductsBinding::class} bound to view: $view")
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // 42 is the generated binding variable id of the view model
        viewDataBinding.setVariable(42, viewModel)
        // The cast assumes fragment_returned_products generates ReturnedProductsBinding and throws
        // ClassCastException otherwise.
        val binding = viewDataBinding as ReturnedProductsBinding
        val toolbar = binding.appBar.toolbar
        toolbar.inflateMenu(R.menu.empties)
        toolbar.setOnMenuItemClickListener(ReturnedProductsMenuItemListener(this))

        // Shifts the progress indicator down by the small margin, converted to pixels.
        binding.progressIndicator.root.translationY = requireContext().resources.run {
            getDimensionPixelSize(R.dimen.margin_extra_small).toFloat()
        }

        bindToolbarFlow(toolbar, successfulSharedViewModel, viewLifecycleOwner)

        viewModel.eventLiveData.observe(
            viewLifecycleOwner,
            Observer(ReturnedProductsFragmentCallback(this))
        )

        val listAdapter = ReturnedProductsListAdapter(ReturnedProductClickListener(this))
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.addItemDecoration(ProductDividerItemDecoration(requireContext()))
        // Each new combined list is diffed into the adapter, and updates stop when the view
        // lifecycle ends.
        viewModel.combinedLiveData.observe(viewLifecycleOwner, listAdapter::submitList)

        // A result posted under this key is dispatched through ReturnedProductsDispatcher.
        setFragmentResultListener("scannedBarcodeResultKey", ReturnedProductsDispatcher(this))
    }
}
