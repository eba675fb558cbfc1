/*
 * Hosts the QR code identification step of a successful delivery as a Compose screen inside a
 * fragment. Both view models are resolved through Koin from the back stack entries of two
 * navigation graphs, so this screen shares state with the other steps in those graphs. The Compose
 * content reads progress and loading state from the successful-delivery view model. The back,
 * confirm and skip action classes in this package use this fragment's log service and that same
 * view model.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

import com.fenratro.design.theme.FenratroAppTheme
import androidx.compose.runtime.livedata.observeAsState
import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindModelCallbacks
import com.fenratro.mobile.logging.services.LogService
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ContactlessQrCodeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle, not the fragment's own
        // lifecycle, so it is rebuilt whenever the view is recreated.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The step position, the step count and the loading flag come from the shared flow.
            val finalStep = successfulSharedViewModel.progressLabels.observeAsState()
            val step = successfulSharedViewModel.progressCompletion.observeAsState()
            val isLoading = successfulSharedViewModel.progressLiveData.observeAsState()
            FenratroAppTheme {
                ContactlessQrContent(this@ContactlessQrCodeFragment, finalStep, step, isLoading).Content()
            }
        }
    }

    private val analyticsService: AnalyticsService by inject()
    /**
     * This is public because the action classes in this package log through it.
     */
    val logService: LogService by inject()

    // Shared with the whole parcel delivery navigation graph
    val parcelDeliverySharedViewModel: ParcelDeliverySharedViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        // getBackStackEntry throws if parcel_delivery is not on the back stack, so the first read
        // must happen while the fragment is inside that graph. NONE means there is no locking, so
        // read this only on the main thread.
        val entry = findNavController().getBackStackEntry(R.id.parcel_delivery)
        resolveViewModel(
            ParcelDeliverySharedViewModel::class,
            entry.viewModelStore,
            extras = entry.defaultViewModelCreationExtras,
            scope = getKoinScope(),
        )
    }

    // Shared with the successful delivery navigation graph
    val successfulSharedViewModel: ParcelSuccessfulDeliverySharedViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        // The same rules apply for parcel_delivery_successful. The parameters below are used only
        // when that entry's store does not yet hold this view model.
        val entry = findNavController().getBackStackEntry(R.id.parcel_delivery_successful)
        resolveViewModel(
            ParcelSuccessfulDeliverySharedViewModel::class,
            entry.viewModelStore,
            extras = entry.defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { ContactlessFragmentParametersProvider(2, this).invoke() as ParametersHolder },
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            TAG,
            "S_ParcelContactlessQrCode"
        )

        bindModelCallbacks(successfulSharedViewModel, viewLifecycleOwner)
        // This callback is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Unlike ContactlessQrCodeBackAction, it does not log the user action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            successfulSharedViewModel.goBack()
        }
    }

    companion object {
        const val TAG = "ContactlessQrCodeFragment"
    }
}
