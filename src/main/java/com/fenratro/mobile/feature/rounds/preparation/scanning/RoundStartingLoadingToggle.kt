/*
 * Acts as a callback that shows a titled loading dialog on the scanning fragment while a round
 * starts, and clears it once starting ends.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.showLoadingDialog

class RoundStartingLoadingToggle(
    private val fragment: RoundPreparationScanningFragment
) : (Boolean) -> Unit {
    override fun invoke(isStarting: Boolean) {
        // Dismissing before reassigning keeps at most one dialog open, even if true arrives twice
        // in a row.
        fragment.loadingDialog?.dismiss()
        fragment.loadingDialog = if (isStarting) {
            val title = fragment.getString(R.string.round_preparation_starting_round)
            fragment.showLoadingDialog(title, fragment.roundPreparationSharedViewModel.primaryColor.value, null)
        } else {
            null
        }
    }
}
