package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.detail.ParcelDetailViewModel
import com.fenratro.mobile.shared.extensions.safeNavigate

/**
 * Confirms marking the stop as failed: opens the failed delivery flow for this round and parcel.
 */
class FailureConfirmationListener(private val fragment: RoundStepDetailFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.findNavController().safeNavigate(
            MainDirections.openParcelDelivery(
                ParcelDeliveryRouterFragment.DeliveryFlow.FAILURE,
                ParcelDeliveryRouterFragment.UserType.Driver(
                    roundId = fragment.roundSharedViewModel.value.roundId,
                    parcelId = fragment.navArgs.value.parcelId
                )
            )
        )
    }
}

/**
 * The position can't be found: the stop is marked on site anyway, without coordinates.
 */
class ImpossibleToLocalizeOkListener(
    private val fragment: RoundStepDetailFragment,
    private val event: ParcelDetailViewModel.Event.DisplayConfirmationDialogNoCoordinates
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.updateParcelOnSite(true, null, null)
    }
}

/**
 * The driver is away from the stop's address: the stop is marked on site anyway, at the current
 * coordinates.
 */
class WrongLocationOkListener(
    private val fragment: RoundStepDetailFragment,
    private val event: ParcelDetailViewModel.Event.DisplaySimpleOnsiteConfirmationDialog
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.updateParcelOnSite(true, null, event.currentCoordinates)
    }
}
