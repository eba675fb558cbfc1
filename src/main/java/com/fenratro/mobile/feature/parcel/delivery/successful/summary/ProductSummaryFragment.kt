/*
 * Shows the product summary step of the successful-delivery flow as a list of header, item and
 * total rows. Two shared view models are resolved lazily from navigation-graph scopes: the
 * delivery one from parcel_delivery and the successful-delivery one from
 * parcel_delivery_successful, which is built from the delivery one. ProductSummaryViewModel,
 * scoped to this fragment, is built from the successful-delivery model. onViewCreated binds the
 * layout, hands each emitted summary list to the adapter and connects the toolbar to the shared
 * flow.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.summary

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.ProductSummaryBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import com.fenratro.mobile.shared.dividers.ProductDividerItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductSummaryFragment : Fragment(R.layout.fragment_product_summary) {

    private val analyticsService: AnalyticsService by inject()

    /**
     * Scoped to the parcel_delivery_successful graph, so every fragment in that graph shares one
     * instance. The delivery view model is passed in when that instance is first created.
     */
    val parcelSuccessfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel by koinNavGraphViewModel(
        R.id.parcel_delivery_successful
    ) {
        parametersOf(
            parcelDeliverySharedViewModel
        )
    }
    /**
     * Shared across the wider parcel_delivery graph, so its state outlives the successful-delivery
     * subgraph.
     */
    val parcelDeliverySharedViewModel: ParcelDeliverySharedViewModel by koinNavGraphViewModel(
        R.id.parcel_delivery
    )
    /**
     * Fragment-scoped; the first access also resolves both shared view models through the lazy
     * delegates above.
     */
    private val productSummaryViewModel: ProductSummaryViewModel by viewModel {
        parametersOf(
            parcelSuccessfulDeliverySharedViewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("ProductSummaryFragment", "S_ProductSummary")
        // Reading the delegate once creates the view model before the binding is set up.
        val productSummaryViewModel = productSummaryViewModel
        // bind returns null when the view's layout is not a data-binding layout, which ends here
        // with an error.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ProductSummaryBinding::class} bound to view: $view")
        // Lets LiveData expressions in the layout observe the view lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // data-binding variable id of the view model
        binding.setVariable(42, productSummaryViewModel)
        with(binding as ProductSummaryBinding) {
            // Moves the progress indicator down by margin_extra_small, converted to pixels.
            progressIndicator.progressIndicator.translationY = requireContext().resources
                .getDimensionPixelSize(R.dimen.margin_extra_small)
                .toFloat()
            val recyclerView = productsList
            val adapter = ProductSummaryListAdapter(ProductSummaryListAdapter.diffUtil)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                ProductDividerItemDecoration(requireContext())
            )
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not keep two observers; each emitted list replaces the
            // adapter's list.
            productSummaryViewModel.summaryLiveData.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
            // Toolbar state comes from the successful-delivery shared view model, so every screen
            // in that graph drives it the same way.
            bindToolbarFlow(appBar.toolbar, parcelSuccessfulDeliverySharedViewModel, viewLifecycleOwner)
        }
    }
}
