/*
 * Shows or hides the fragment's item-removal loading dialog. The fragment's
 * startRoundLoadingDialog field always holds either the dialog now showing or null.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import androidx.appcompat.app.AlertDialog
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.showLoadingDialog

internal class LoadingDialogToggle(
    private val fragment: RoundPreparationScanningFragment
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        // Any existing dialog is dismissed first. Calling with true twice therefore replaces the
        // old dialog instead of leaving two open.
        fragment.startRoundLoadingDialog?.dismiss()
        fragment.startRoundLoadingDialog = if (show) {
            val loadingTitle = fragment.getString(R.string.round_preparation_removing_item)
            // The shared view model's primary color is read at the moment the dialog is shown, so
            // later color changes do not affect it.
            fragment.showLoadingDialog(
                loadingTitle,
                fragment.roundPreparationSharedViewModel.primaryColor.value,
                null
            )
        } else {
            // Clearing the field stops a later call from dismissing a dialog that is already gone.
            null
        }
    }
}
