package com.fenratro.mobile.feature.parcel.detail

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.shared.extensions.safeNavigate

/**
 * Confirms marking the task as failed: opens the failed delivery flow for the task's parcel.
 */
class FailureConfirmationListener(private val fragment: TaskDetailFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.findNavController().safeNavigate(
            MainDirections.openParcelDelivery(
                ParcelDeliveryRouterFragment.DeliveryFlow.FAILURE,
                ParcelDeliveryRouterFragment.UserType.CollectionPointManager(parcelId = fragment.args.parcelId),
            )
        )
    }
}

/** Closes the mark-as-failed dialog without doing anything. */
class CancelFailureListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/**
 * The position can't be found: the task is marked on site anyway, without coordinates.
 */
class ImpossibleToLocalizeListener(
    private val fragment: TaskDetailFragment,
    private val event: ParcelDetailViewModel.Event.DisplayConfirmationDialogNoCoordinates,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.updateParcelOnSite(true, null, null)
    }
}

/** Keeps the task as it is when the position can't be found. */
class ImpossibleToLocalizeCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/**
 * The driver is not where the task is: the task is marked on site anyway, at the current
 * coordinates.
 */
class WrongLocationListener(
    private val fragment: TaskDetailFragment,
    private val event: ParcelDetailViewModel.Event.DisplaySimpleOnsiteConfirmationDialog,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.updateParcelOnSite(true, null, event.currentCoordinates)
    }
}

/** Keeps the task as it is when the location is wrong. */
class WrongLocationCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
