/*
 * Shows the parcel's items as a list within the successful delivery flow. It builds the same view
 * model chain as the receiver info screen, binds the layout, fills a RecyclerView through
 * ParcelItemsAdapter and resubmits the list whenever the items LiveData changes. The toolbar's
 * navigation button leads to the slide-out button screen.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.ParcelItemsListBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ParcelItemsListFragment : Fragment(R.layout.fragment_parcel_items_list) {

    val parcelDeliverySharedViewModel by koinNavGraphViewModel<ParcelDeliverySharedViewModel>(
        R.id.parcel_delivery,
    )
    /**
     * Uses the instance scoped to the parcel_delivery_successful graph, so this screen reads the
     * same parcel and quantities as the other fragments in that graph.
     */
    val parcelSuccessfulDeliverySharedViewModel by koinNavGraphViewModel<ParcelSuccessfulDeliverySharedViewModel>(
        R.id.parcel_delivery_successful,
    ) { parametersOf(parcelDeliverySharedViewModel) }
    private val parcelItemsListViewModel by viewModel<ParcelItemsListViewModel> { parametersOf(parcelSuccessfulDeliverySharedViewModel) }
    private val analyticsService: AnalyticsService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("ParcelItemsListFragment", "S_ParcelItemsList")

        val viewModel = parcelItemsListViewModel
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ParcelItemsListBinding::class} bound to view: $view")
        binding.lifecycleOwner = viewLifecycleOwner
        // 42 is the generated binding variable id of the view model
        binding.setVariable(42, viewModel)

        with(binding as ParcelItemsListBinding) {
            // A new adapter is created with every view, so after the view is recreated the list is
            // refilled from the LiveData's current value.
            val adapter = ParcelItemsAdapter(ParcelItemsAdapter.diffUtil)

            recyclerView.adapter = adapter
            recyclerView.addContentSpaceDivider()
            toolbar.setNavigationOnClickListener {
                findNavController().navigate(ParcelItemsListFragmentDirections.actionParcelItemsListFragmentToParcelSuccessfulDeliverySlideOutButtonFragment())
            }

            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // a recreated view does not receive updates twice.
            parcelItemsListViewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
                adapter.submitList(items)
            }
        }
    }

}
