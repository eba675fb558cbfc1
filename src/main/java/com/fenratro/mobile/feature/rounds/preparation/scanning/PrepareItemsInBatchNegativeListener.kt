package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.content.DialogInterface

/**
 * Listener for the negative button of the batch scan confirmation dialog.
 */
internal class PrepareItemsInBatchNegativeListener(
    private val fragment: RoundPreparationScanningFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Declining resets scanInProgress, so no scan stays marked as running.
        fragment.scannerViewModel.scanInProgress = false
        dialog.dismiss()
    }
}
