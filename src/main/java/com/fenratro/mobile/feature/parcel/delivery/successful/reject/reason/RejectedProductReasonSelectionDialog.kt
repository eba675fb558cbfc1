/*
 * Shows a dialog where the user picks a reason for rejecting products during a successful parcel
 * delivery. Its view model is built from the nav arguments and from a view model shared across the
 * successful-delivery graph, which in turn is built from the parcel-delivery graph's shared view
 * model. onViewCreated hands the view model a StringProvider and binds the layout. It writes
 * dropdown picks into the view model, fills the dropdown from filteredReasons, and turns one-shot
 * messages and events into navigation. onDestroyView clears the StringProvider.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason

import android.widget.ArrayAdapter
import android.os.Bundle
import org.koin.core.annotation.KoinInternalApi
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.fenratro.mobile.ProductRejectionReasonDialogBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.shared.resource.providers.StringProvider

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

/**
 * Every lazy below uses LazyThreadSafetyMode.NONE, which skips synchronization, so each must first
 * be read from a single thread, here the main thread during onViewCreated.
 */
@OptIn(KoinInternalApi::class)
class RejectedProductReasonSelectionDialog :
    DialogFragment(R.layout.dialog_rejected_products_reason) {

    private val analyticsService: AnalyticsService by inject()

    // Shared with the whole parcel delivery navigation graph
    val parcelDeliverySharedViewModel: ParcelDeliverySharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // getBackStackEntry throws if the parcel_delivery graph is not on the back stack, so this
        // dialog only works when opened inside that graph.
        val entry = findNavController().getBackStackEntry(R.id.parcel_delivery)
        resolveViewModel(
            ParcelDeliverySharedViewModel::class,
            entry.viewModelStore,
            extras = entry.defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    // Shared with the successful delivery navigation graph
    val parcelSuccessfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        // Resolving here first resolves parcelDeliverySharedViewModel, because it is passed as a
        // parameter. The instance lives in the successful-delivery graph's store, so other
        // destinations in that graph get the same object.
        val entry = findNavController().getBackStackEntry(R.id.parcel_delivery_successful)
        resolveViewModel(
            ParcelSuccessfulDeliverySharedViewModel::class,
            entry.viewModelStore,
            extras = entry.defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(parcelDeliverySharedViewModel) }
        )
    }

    val navArgs by navArgs<RejectedProductReasonSelectionDialogArgs>()

    /**
     * Scoped to the dialog's own viewModelStore, so it lasts as long as the dialog. The parameter
     * order must match the view model constructor: type, isFromSearch, then the shared view model.
     */
    private val viewModel: RejectedProductReasonSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            RejectedProductReasonSelectionViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = {
                parametersOf(
                    navArgs.type, navArgs.isFromSearch, parcelSuccessfulDeliverySharedViewModel
                )
            }
        )
    }

    override fun onDestroyView() {
        // The view model outlives the view, so dropping the provider keeps it from holding the
        // Context once the view is gone.
        viewModel.stringProvider = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        // Runs on every view creation, so recreating the view logs the screen again.
        analyticsService.logScreenView(
            className = RejectedProductReasonSelectionDialog::class.java.simpleName,
            screenName = "S_RejectedProductReasonSelection"
        )

        viewModel.stringProvider = StringProvider(requireContext())
        // bind returns null when the view was not inflated from a data-binding layout, and error
        // then throws IllegalStateException.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ProductRejectionReasonDialogBinding::class} bound to view: $view")
        // Lets LiveData used in layout expressions update for as long as this view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        // 42 is the layout's view model binding variable
        binding.setVariable(42, viewModel)
        // Throws ClassCastException if the layout produces a different binding class.
        val reasonBinding = binding as ProductRejectionReasonDialogBinding

        // The clicked position indexes reasonList, not the adapter's filteredReasons, so the two
        // lists must keep the same order. For example, position 2 selects reasonList[2]. A
        // position out of range stores null.
        reasonBinding.reasonInput.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectedReason.value = viewModel.reasonList.value?.getOrNull(position)
        }

        viewModel.dialogMessage.observe(viewLifecycleOwner, Observer {
            // When consume() gives null, the callback ends without navigating.
            val message = it.consume() ?: return@Observer
            val action =
                RejectedProductReasonSelectionDialogDirections.actionToRejectedProductInfoDialog(
                    message = message
                )
            findNavController().navigate(action)
        })

        // Both CloseDialog and NavigateBack are handled the same way, by popping this dialog.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { findNavController().popBackStack() }
        }

        viewModel.filteredReasons.observe(viewLifecycleOwner, Observer {
            // A new adapter is set on every emission, so the dropdown always shows the latest
            // list.
            reasonBinding.reasonInput.setAdapter(
                ArrayAdapter(reasonBinding.reasonInput.context, R.layout.item_text, R.id.text_view, it)
            )
        })
    }
}
