/*
 * Positive-button handler for the force-assign warning: it logs the event's targetRoundId, asks
 * the fragment's view model to assign that round with withDeliveryOption false, then dismisses the
 * dialog.
 */
package com.fenratro.mobile.feature.driver.mission.receive

import android.content.DialogInterface
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel.Event

internal class ForceAssignDialogClickListener(
        private val fragment: ReceiveTaskFragment,
        private val event: Event.DisplayEnforceRequestDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.apply {
            val roundId = event.targetRoundId
            logService.logInfo("ReceiveTaskViewModel", "onConfirmForceAssignNewRoundClicked: $roundId")
            assignToRound(
                    roundId = roundId,
                    withDeliveryOption = false
            )
        }
        // Dismissal comes only after assignToRound returns, so the dialog stays open while that
        // call runs.
        dialog.dismiss()
    }
}
