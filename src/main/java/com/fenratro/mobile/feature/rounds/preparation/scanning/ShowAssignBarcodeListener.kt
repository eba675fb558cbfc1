/*
 * Handles the dialog's button by navigating from the scanning fragment to the assign-barcode
 * screen and then dismissing the dialog. The round id and barcode come from the
 * show-assign-barcode event.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.content.DialogInterface
import com.halcyonmobile.android.common.extensions.navigation.a

internal class ShowAssignBarcodeListener(
    private val fragment: RoundPreparationScanningFragment,
    private val showAssignBarcodeEvent: RoundPreparationScanningViewModel.Event.ShowAssignBarcodeDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Both action arguments come from the event, with roundId passed first and barcode second.
        // Navigation is requested before the dialog is dismissed.
        fragment.a().navigate(
            RoundPreparationScanningFragmentDirections
                .actionRoundPreparationScanningFragmentToAssignBarcodeToRoundFragment(
                    showAssignBarcodeEvent.roundId,
                    showAssignBarcodeEvent.barcode
                )
        )
        dialog.dismiss()
    }
}
