/*
 * Shows the parcel items the customer can attach concerns to, as a list bound to
 * ConcernsItemListViewModel. The two shared view models are scoped to their navigation graphs, so
 * this screen reads the same delivery state as the other screens in those graphs. The
 * successful-delivery model is created with the parcel-delivery model as its parameter.
 * onViewCreated binds the layout, wires the toolbar and the floating button to navigate up, and
 * feeds the concern items into the adapter.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.BR
import com.fenratro.mobile.ConcernsItemListBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.google.firebase.sessions.CaseDispatchFunction
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ConcernsItemListFragment : Fragment(R.layout.fragment_concerns_item_list) {

    private val analyticsService: AnalyticsService by inject()
    val parcelDeliverySharedViewModel by koinNavGraphViewModel<ParcelDeliverySharedViewModel>(R.id.parcel_delivery)
    val parcelSuccessfulSharedViewModel by koinNavGraphViewModel<ParcelSuccessfulDeliverySharedViewModel>(
        R.id.parcel_delivery_successful
    ) { parametersOf(parcelDeliverySharedViewModel) }
    private val itemListViewModel by viewModel<ConcernsItemListViewModel> {
        parametersOf(parcelSuccessfulSharedViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("ConcernsItemListFragment", "S_ConcernsItemList")
        // Throws IllegalStateException if the view was not inflated from a data-binding layout,
        // since nothing below can work without the binding.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ConcernsItemListBinding::class} bound to view: $view")
        // Lets LiveData expressions in the layout update while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.vm, itemListViewModel)
        with(binding as ConcernsItemListBinding) {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            val concernItemAdapter = ItemConcernsListAdapter(
                onItemClick = { CaseDispatchFunction(25, this@ConcernsItemListFragment).invoke(it) }
            )
            recycler.adapter = concernItemAdapter
            recycler.addContentSpaceDivider(R.dimen.first_keyline)
            extendedFab.setOnClickListener {
                findNavController().navigateUp()
            }

            // Observing with the view's lifecycle stops list updates once the view is destroyed.
            itemListViewModel.concernItems.observe(viewLifecycleOwner, concernItemAdapter::submitList)
        }
    }
}
