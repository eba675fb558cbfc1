package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.content.DialogInterface

/**
 * Positive button of the finish-scanning confirmation. It ends the shared scanning session.
 */
internal class FinishScanningConfirmationPositiveListener(
    private val fragment: RoundPreparationScanningFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.scannerViewModel.sharedViewModel.scanningSession.value = null
        dialog.dismiss()
    }
}
