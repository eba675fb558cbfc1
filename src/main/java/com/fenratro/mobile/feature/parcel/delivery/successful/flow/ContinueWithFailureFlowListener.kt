/*
 * Handles a dialog button press by sending the delivery flow to the failed-delivery screen with
 * the event's user type, and then dismissing the dialog.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.flow

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.ParcelDeliveryDirections
import com.fenratro.mobile.shared.extensions.safeNavigate

class ContinueWithFailureFlowListener(
    val fragment: Fragment,
    val event: ParcelSuccessfulDeliverySharedViewModel.Event.ContinueWithFailureFlow,
) : DialogInterface.OnClickListener {
    /**
     * The which argument is ignored, so any button given this listener navigates the same way.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.findNavController().safeNavigate(
            ParcelDeliveryDirections.actionParcelDeliveryToParcelDeliveryFailed(event.userType)
        )
        dialog.dismiss()
    }
}
