/*
 * Handles the positive button of the batch scan confirmation. It starts the view model's batch
 * confirmation and closes the dialog.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Listener for the positive button of the batch scan confirmation dialog.
 */
internal class PrepareItemsInBatchPositiveListener(
    private val fragment: RoundPreparationScanningFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The work runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // to the dialog's. Dismiss runs right away without waiting for it.
        fragment.scannerViewModel.viewModelScope.launch { fragment.scannerViewModel.onBatchScanConfirmed() }
        dialog.dismiss()
    }
}
