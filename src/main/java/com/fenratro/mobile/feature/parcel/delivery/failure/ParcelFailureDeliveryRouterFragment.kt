/*
 * Starts the failed-delivery flow. The flow view model is scoped to the parcel_delivery_failed
 * navigation graph and is built with the parcel delivery view model as its parameter. On first
 * creation, the fragment sets the current step to ITEM_METADATA and posts a navigation event to
 * that step that keeps the back stack. Every exposed navigation event is then passed to a
 * navigation observer.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.shared.Consumable
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.core.parameter.parametersOf

class ParcelFailureDeliveryRouterFragment : Fragment() {
    val parcelDeliveryModel: ParcelDeliverySharedViewModel by koinNavGraphViewModel(R.id.parcel_delivery)

    private val failureFlowModel: ParcelFailureDeliverySharedViewModel by koinNavGraphViewModel(
        R.id.parcel_delivery_failed
    ) {
        // Reading parcelDeliveryModel here resolves the outer graph's view model before the flow
        // model is created.
        parametersOf(parcelDeliveryModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is skipped on recreation, so a restored fragment does not restart the flow at the
        // first step.
        if (savedInstanceState == null) {
            failureFlowModel.run {
                val firstStep = ParcelFailureDeliveryFlowStep.ITEM_METADATA

                currentStep.value = firstStep

                navigationEvents.value = Consumable(
                    ParcelFailureDeliverySharedViewModel.Event.Navigate.To(
                        flowStep = firstStep,
                        userType = userType,
                        shouldPopBackStack = false
                    )
                )
            }
        }

        val navigationObserver = ParcelFailureDeliveryNavigationObserver(this, true)
        failureFlowModel.exposedNavigationEvents.observe(this) { navigationObserver.invoke(it) }
    }
}
