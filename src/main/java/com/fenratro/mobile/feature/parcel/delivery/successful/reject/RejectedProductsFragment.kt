/*
 * Runs the screen where the user picks which delivered products are rejected. Its view model is
 * built from the successful-delivery shared view model, which is in turn built from the
 * parcel-delivery view model; both are scoped to navigation graphs. onViewCreated binds the
 * existing view and sets up the toolbar menu and the flow's toolbar behaviour. It sends view-model
 * events to RejectedProductsEventHandler and builds the adapter, whose callbacks go to the view
 * model or to the handler and action helpers. Lists from combinedState feed the adapter, and
 * scanned barcodes come back as a fragment result.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.google.android.material.appbar.MaterialToolbar
import com.fenratro.mobile.R
import com.fenratro.mobile.RejectedProductsBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.dividers.ProductDividerItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RejectedProductsFragment : Fragment(R.layout.fragment_rejected_products) {

    private val analyticsService: AnalyticsService by inject()

    val logService: LogService by inject()

    val parcelDeliveryViewModel: ParcelDeliverySharedViewModel by koinNavGraphViewModel(R.id.parcel_delivery)

    /**
     * parametersOf passes in parcelDeliveryViewModel, so that view model is resolved first.
     */
    val parcelSuccessfulDeliveryViewModel: ParcelSuccessfulDeliverySharedViewModel by koinNavGraphViewModel(
        R.id.parcel_delivery_successful,
        parameters = { parametersOf(parcelDeliveryViewModel) }
    )

    val viewModel: RejectedProductsViewModel by viewModel(parameters = { parametersOf(parcelSuccessfulDeliveryViewModel) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(analyticsService) {
            logScreenView("RejectedProductsFragment", "S_RejectedProducts")
        }

        // The view was already inflated by the Fragment layout constructor, so it is only bound
        // here. A layout without data binding fails with error.
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${RejectedProductsBinding::class} bound to view: $view")
        // The lifecycle owner lets LiveData used in the layout update the views only while this
        // view is alive.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.setVariable(42, viewModel)
        val binding = dataBinding as RejectedProductsBinding

        // toolbar
        val toolbar: Toolbar = binding.appBar.toolbar
        // toolbar and mToolbar hold the same view under two types: one for inflating the menu, the
        // other for the menu listener and bindToolbarFlow.
        val mToolbar: MaterialToolbar = binding.appBar.toolbar
        toolbar.inflateMenu(R.menu.rejected_products)
        mToolbar.setOnMenuItemClickListener(SearchMenuItemListener(this))

        binding.progressIndicator.progressIndicator.translationY = requireContext().resources.getDimensionPixelSize(R.dimen.margin_extra_small).toFloat()

        bindToolbarFlow(mToolbar, parcelSuccessfulDeliveryViewModel, viewLifecycleOwner)

        viewModel.eventsLiveData.observe(viewLifecycleOwner, Observer { event ->
            RejectedProductsEventHandler(this, 1).invoke(event)
        })
        val adapter = RejectedProductListAdapter(
            onMinusClick = { it: RejectedProductUiModel.RejectedProduct -> viewModel.updateAmount(it.product, it.amount - 1) },
            onPlusClick = { it: RejectedProductUiModel.RejectedProduct -> viewModel.updateAmount(it.product, it.amount + 1) },
            onRejectAllClick = { RejectedProductsClickAction(this, 2).invoke() },
            onClearAllClick = { RejectedProductsClickAction(this, 3).invoke() },
            onReasonClick = { RejectedProductsEventHandler(this, 0).invoke(it) },
            onCollapseClick = { it: RejectedProductUiModel.SectionHeader ->
                RejectedProductsEventHandler(this, 2).invoke(it)
            },
            onAmountChanged = { it: RejectedProductUiModel.RejectedProduct ->
                viewModel.updateAmount(it.product, it.amount)
            }
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ProductDividerItemDecoration(requireContext()))
        // Each list that combinedState emits replaces the adapter's list, and submitList works out
        // row changes with the adapter's diff callback.
        viewModel.combinedState.observe(viewLifecycleOwner, Observer(adapter::submitList))

        // scanned barcode result
        setFragmentResultListener("scannedBarcodeResultKey") { requestKey: String, bundle: Bundle ->
            bundle.getString(requestKey)
                ?.let(viewModel::onBarcodeScanned)
        }
    }
}
