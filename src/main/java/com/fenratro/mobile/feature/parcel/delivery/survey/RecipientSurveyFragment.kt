/*
 * Hosts the recipient survey step inside a parcel delivery flow that is either successful or
 * failed. The deliveryFlow navigation argument decides which nav-graph-scoped shared view model
 * receives this step's events. Both flow view models are built with the userType of the delivery
 * shared view model. onCreateView puts LoadingContent in a ComposeView, and LoadingContent calls
 * leaveStep and onStepFinished. onViewCreated logs the screen view, binds the chosen flow's
 * observers and sends system back to leaveStep.
 */
package com.fenratro.mobile.feature.parcel.delivery.survey

import android.os.Bundle
import org.koin.core.annotation.KoinInternalApi
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.fenratro.design.theme.FenratroAppTheme
import com.fenratro.feature.recipientsurvey.domain.model.RecipientSurveyResult
import com.fenratro.feature.recipientsurvey.presentation.RecipientSurveyViewModel
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment.DeliveryFlow.FAILURE
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment.DeliveryFlow.SUCCESSFUL
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.observeFlow
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindModelCallbacks
import com.fenratro.mobile.logging.services.LogService
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@OptIn(KoinInternalApi::class)
class RecipientSurveyFragment : Fragment() {

    private val navArgs: RecipientSurveyFragmentArgs by navArgs()

    /**
     * Shared across the parcel_delivery graph. Its userType feeds the parameters of the other view
     * models, so it is read whenever one of them is first created.
     */
    val deliverySharedViewModel: ParcelDeliverySharedViewModel by koinNavGraphViewModel(
        R.id.parcel_delivery
    )

    /**
     * Touched only in SUCCESSFUL branches, so the delegate resolves it only when this step belongs
     * to a successful delivery.
     */
    private val successfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel by koinNavGraphViewModel(
        R.id.parcel_delivery_successful,
        parameters = { parametersOf(deliverySharedViewModel.userType) }
    )

    /**
     * Touched only in FAILURE branches, the counterpart of the successful flow view model above.
     */
    private val failureDeliverySharedViewModel: ParcelFailureDeliverySharedViewModel by koinNavGraphViewModel(
        R.id.parcel_delivery_failed,
        parameters = { parametersOf(deliverySharedViewModel.userType) }
    )

    /**
     * Fragment-scoped, and built with the parcel id of the userType the flow view models get.
     */
    internal val recipientSurveyViewModel: RecipientSurveyViewModel by viewModel(
        parameters = { parametersOf(deliverySharedViewModel.userType.parcelId) }
    )

    /**
     * Resolved from the fragment's Koin scope on first use. SYNCHRONIZED makes concurrent first
     * reads share a single instance.
     */
    val logService: LogService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    private val analyticsService: AnalyticsService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, rather than on
            // window detach, so it follows view recreation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starts as null, which LoadingContent treats as not loading. remember keeps this
                // same state object across recompositions.
                val loadingState = remember { mutableStateOf<Boolean?>(null) }
                FenratroAppTheme { LoadingContent(fragment = this@RecipientSurveyFragment, state = loadingState) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            "RecipientSurveyFragment",
            "S_RecipientSurvey"
        )
        // Only the flow this step was opened from gets its callbacks bound, using the view
        // lifecycle owner.
        when (navArgs.deliveryFlow) {
            SUCCESSFUL -> bindModelCallbacks(successfulDeliverySharedViewModel, viewLifecycleOwner)
            FAILURE -> observeFlow(failureDeliverySharedViewModel, viewLifecycleOwner)
        }

        // Registered against the view lifecycle, so the callback is removed with the view. System
        // back follows the same path as the screen's own back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            leaveStep()
        }
    }

    internal fun leaveStep() {
        // Clears the shared deliveryQualitySurvey before navigating, so backing out discards any
        // survey value held there.
        deliverySharedViewModel.deliveryQualitySurvey = null
        when (navArgs.deliveryFlow) {
            SUCCESSFUL -> successfulDeliverySharedViewModel.goBack()
            FAILURE -> failureDeliverySharedViewModel.goToPreviousStep()
        }
    }

    internal fun onStepFinished(result: RecipientSurveyResult) {
        // Logs only flags, not the answers themselves. For example, a skipped result with null
        // answers logs skipped=true, answered=false.
        logService.logInfo( "RecipientSurveyFragment", "onStepFinished: skipped=${ result.skipped }, answered=${ result.answers != null }" )
        when (navArgs.deliveryFlow) {
            SUCCESSFUL -> successfulDeliverySharedViewModel.onRecipientSurveyStepFinished( result )
            FAILURE -> failureDeliverySharedViewModel.onRecipientSurveyStepFinished( result )
        }
    }
}
