/*
 * Shows the receiver info step of the successful delivery flow: it logs the screen view, binds the
 * layout to its view model and lets the submit button advance the shared flow. The flow view model
 * lives in the parcel_delivery_successful navigation graph and is built from the one in
 * parcel_delivery, so fragments in that graph share it. This screen's view model is handed that
 * shared instance.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.ParcelReceiverInfoBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ParcelReceiverInfoFragment : Fragment(R.layout.fragment_parcel_receiver_info) {

    val parcelDeliverySharedViewModel by koinNavGraphViewModel<ParcelDeliverySharedViewModel>(
        R.id.parcel_delivery,
    )
    /**
     * The parametersOf block is only used when the graph-scoped instance is first created; later
     * fragments in the graph get the existing instance whatever parameter they pass.
     */
    val parcelSuccessfulDeliverySharedViewModel by koinNavGraphViewModel<ParcelSuccessfulDeliverySharedViewModel>(
        R.id.parcel_delivery_successful,
    ) { parametersOf(parcelDeliverySharedViewModel) }
    private val parcelReceiverInfoViewModel by viewModel<ParcelReceiverInfoViewModel> { parametersOf(parcelSuccessfulDeliverySharedViewModel) }
    private val analyticsService: AnalyticsService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning to this screen from the back stack logs it
        // again.
        analyticsService.logScreenView("ParcelReceiverInfoFragment", "S_ParcelReceiverInfo")

        val viewModel = parcelReceiverInfoViewModel
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ParcelReceiverInfoBinding::class} bound to view: $view")
        // Lets LiveData-backed expressions in the layout update, and stop observing when the view,
        // not the fragment, is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // 42 is the generated binding variable id of the view model
        binding.setVariable(42, viewModel)

        // The cast throws if the layout's binding class is not ParcelReceiverInfoBinding.
        with(binding as ParcelReceiverInfoBinding) {
            submitButton.setOnClickListener {
                parcelSuccessfulDeliverySharedViewModel.goToNextStep(false)
            }
            confirmButton.setOnClickListener {
                // Tapping confirm takes focus off whatever view inside the root currently holds
                // it.
                root.clearFocus()
            }
            // Moves the progress indicator down by margin_extra_small, converted to pixels.
            progressIndicator.progressIndicator.translationY =
                requireContext().resources.getDimensionPixelSize(R.dimen.margin_extra_small).toFloat()

            val sharedParcelSuccessfulDeliveryViewModel = parcelSuccessfulDeliverySharedViewModel
            bindToolbarFlow(appBar.toolbar, sharedParcelSuccessfulDeliveryViewModel, viewLifecycleOwner)
        }
    }
}
