package com.fenratro.mobile.feature.parcel.delivery.successful.flow

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.shared.Consumable
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

/**
 * Fragment-based entry point for the successful delivery flow.
 */
@OptIn(KoinInternalApi::class)
class ParcelSuccessfulDeliveryRouterFragment : Fragment() {
    /**
     * Resolved from the parcel_delivery back stack entry so the instance is shared across that
     * graph and outlives this fragment. It is lazy because the nav controller is only usable once
     * attached.
     */
    private val sharedViewModel: ParcelDeliverySharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val entry = findNavController().getBackStackEntry(R.id.parcel_delivery)
        resolveViewModel(
            vmClass = ParcelDeliverySharedViewModel::class,
            viewModelStore = entry.viewModelStore,
            extras = entry.defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null,
        )
    }
    /**
     * Scoped to the successful delivery graph entry; first access also resolves sharedViewModel,
     * which is passed in as a parameter.
     */
    private val successfulViewModel: ParcelSuccessfulDeliverySharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val entry = findNavController().getBackStackEntry(R.id.parcel_delivery_successful)
        resolveViewModel(
            vmClass = ParcelSuccessfulDeliverySharedViewModel::class,
            viewModelStore = entry.viewModelStore,
            extras = entry.defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = { parametersOf(sharedViewModel) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; after recreation the view model already holds the step, and
        // posting again would repeat the navigation. The router leaves the back stack as the first
        // step opens, so Back from that step leaves the flow.
        if (savedInstanceState == null) {
            successfulViewModel.currentFlowStepLiveData.value =
                ParcelSuccessfulDeliveryFlowStep.CHECK_ITEMS
            successfulViewModel.eventLiveData.value = Consumable(
                ParcelSuccessfulDeliverySharedViewModel.Event.Navigate.To(
                    ParcelSuccessfulDeliveryFlowStep.CHECK_ITEMS,
                    true,
                ),
            )
        }

        // Bound on every creation, including after recreation.
        bindModelObservers(successfulViewModel, this)
    }
}
