/*
 * Shows the cash-on-delivery confirmation step of a successful parcel delivery. Three view models
 * are resolved lazily in a chain. The two shared ones live in the back-stack entries of their
 * navigation graphs. The screen's own CODViewModel is built from the successful delivery one. Once
 * the view exists it is bound to the layout, the toolbar is tied to the shared flow, and the
 * action button and final price follow the view model's LiveData.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.cod

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.CodBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class CODFragment : Fragment(R.layout.fragment_cod) {

    /**
     * Scoped to the parcel_delivery graph's back-stack entry; getBackStackEntry throws if that
     * graph is not on the back stack, so this screen must be reached inside it. NONE does no
     * locking, so it must be read from the main thread.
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
     * Its creation parameter is the parcel delivery view model, so reading this first resolves
     * that one.
     */
    val successfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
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
     * Kept in this fragment's own store, so it ends with the fragment while the shared view models
     * stay.
     */
    private val codViewModel: CODViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            CODViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(successfulDeliverySharedViewModel) }
        )
    }

    private val analyticsService: AnalyticsService by lazy { getKoinScope().get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsService.trackEvent(analyticsService, "CODFragment", "S_ConfirmOfDelivery")
        // Reading it here resolves the whole chain before the binding receives it.
        val viewModel = codViewModel

        // bind returns null when the layout is not a data-binding layout.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException("No ViewDataBinding of instance: ${CodBinding::class} bound to view: $view")
        // Ties bound LiveData expressions to the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // data-binding variable holding the screen's view model
        binding.setVariable(42, viewModel)

        // The cast fails if the layout generates another binding class.
        with(binding as CodBinding) {

            progressIndicator.progressIndicator.translationY =
                requireContext().resources.getDimensionPixelSize(R.dimen.margin_extra_small)
                    .toFloat()
            bindToolbarFlow(appBar.toolbar, successfulDeliverySharedViewModel, viewLifecycleOwner)

            // While an action is not enabled the payment can't be confirmed; a null value leaves
            // the button enabled.
            codViewModel.showError.observe(viewLifecycleOwner) { showError ->
                actionButton.isEnabled = showError != true
            }
            val finalPriceDispatcher = UiActionDispatcher(this, 8, this@CODFragment)
            // Each final price goes to the dispatcher; it is null until the parcel price, the
            // rejected total and the platform are all known.
            codViewModel.finalPriceText.observe(viewLifecycleOwner) { finalPriceDispatcher(it) }
        }
    }
}
