/*
 * Shows the returned items of a parcel and turns the summary view model's one-shot events into
 * navigation, fragment results or error messages. On view creation it logs a screen view, binds
 * the layout to the view model, and connects the toolbar back handler, the scanned-barcode result
 * listener and the list adapter. It watches two view model streams: events drive the screen flow,
 * and returnedItems refills the list. mainViewModel is scoped to the return_items back-stack
 * entry, so it can only be resolved while that entry is on the back stack.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.ReturnedItemsSummaryFragmentBinding
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemsMainViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.showError
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReturnedItemsSummaryFragment : Fragment(R.layout.fragment_returned_items_summary) {
    /**
     * Read from the fragment's arguments through ReturnedItemsSummaryFragmentArgs.fromBundle on
     * first access, so a missing parcelId throws at that point.
     */
    val args: ReturnedItemsSummaryFragmentArgs by navArgs()
    /**
     * Lazy, because the nav controller can only be looked up once the fragment is attached.
     * getBackStackEntry throws if return_items is not on the back stack. The factory runs only
     * when that entry's store has no instance yet, so every screen using the entry shares one
     * instance for as long as the entry lives.
     */
    val mainViewModel: ReturnedItemsMainViewModel by lazy {
        val owner = findNavController().getBackStackEntry(R.id.return_items)
        // Shared with the return items graph, created through Koin
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getKoin().get<ReturnedItemsMainViewModel>() as T
        }).get(ReturnedItemsMainViewModel::class.java)
    }
    /**
     * Koin builds this per fragment, with parameters from ReturnedItemsSummaryParametersFactory,
     * which receives this fragment.
     */
    val viewModel: ReturnedItemsSummaryViewModel by viewModel(
        parameters = ReturnedItemsSummaryParametersFactory(this)
    )
    private val analyticsService by inject<AnalyticsService>()
    val logService by inject<LogService>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            "ReturnedItemsSummaryFragment",
            "S_ReturnedItemsSummary"
        )
        val vm = this.viewModel
        // bind returns null when the layout is not a data-binding layout, so this fails at once
        // instead of leaving the screen unbound.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException(
                "No ViewDataBinding of instance: ${ReturnedItemsSummaryFragmentBinding::class} bound to view: $view"
            )
        // Without a lifecycle owner, LiveData used in the layout's expressions would not refresh
        // the views.
        binding.lifecycleOwner = viewLifecycleOwner
        // Binding variable id of the view model
        binding.setVariable(42, vm)
        // The cast holds only while the fragment's layout produces this binding class; any other
        // layout throws ClassCastException here.
        val summaryBinding = binding as ReturnedItemsSummaryFragmentBinding
        summaryBinding.summaryList.apply {
            summaryBinding.toolbar.setNavigationOnClickListener(ReturnedItemsSummaryBackClickListener(this@ReturnedItemsSummaryFragment))

            // Tied to the view lifecycle, so a recreated view does not stack a second observer.
            // Events are acted on only when consume() returns non-null.
            viewModel.events.observe(viewLifecycleOwner) {
                it.consume()?.let { event ->
                    when (event) {
                        ReturnedItemsSummaryViewModel.Event.AddManualBarcode -> {
                            // Passing a null itemId opens the detail screen with no existing item,
                            // for typing a barcode by hand.
                            this@ReturnedItemsSummaryFragment.a().navigate(
                                ReturnedItemsSummaryFragmentDirections.actionReturnItemsSummaryToDetailFragment(
                                    null
                                )
                            )
                        }
                        ReturnedItemsSummaryViewModel.Event.ScanBarcode -> {
                            this@ReturnedItemsSummaryFragment.a().navigate(
                                MainDirections.openBarcodeScannerFragment()
                            )
                        }
                        ReturnedItemsSummaryViewModel.Event.ItemsCreated -> {
                            // Set before navigateUp so the screen below can pick up the signal
                            // under this key. The bundle is empty because only the signal carries
                            // meaning.
                            setFragmentResult(
                                "returnItemsCreatedResponseKey",
                                Bundle.EMPTY
                            )
                            findNavController().navigateUp()
                        }
                        is ReturnedItemsSummaryViewModel.Event.ActionFailure -> {
                            this@ReturnedItemsSummaryFragment.showError(event.error)
                        }
                    }
                }
            }
            // Registered again on each view creation; a newer listener for the same key replaces
            // the older one.
            setFragmentResultListener(
                "scannedBarcodeResultKey",
                ReturnedItemsSummaryBarcodeScannedHandler(this@ReturnedItemsSummaryFragment)
            )

            val adapter =
                ReturnedItemsAdapter(
                    ReturnedItemsSummaryItemDetailsClickHandler(
                        this@ReturnedItemsSummaryFragment
                    )
                )
            // Inside the outer apply, this is summaryList, so the RecyclerView receives the local
            // adapter.
            apply {
                this.adapter = adapter
                addContentSpaceDivider()
            }
            // Each emission replaces the adapter's list with the latest returned items.
            viewModel.returnedItems.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
        }
    }
}
