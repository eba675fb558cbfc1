/*
 * Handles the positive button of the assign-barcode dialog. It navigates from the scanning
 * fragment to the assign-barcode screen with this round id and scanned barcode, then closes the
 * dialog.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.shared.extensions.safeNavigate

internal class AssignBarcodeToTaskPositiveListener(
    private val fragment: RoundPreparationScanningFragment,
    private val barcode: String,
    private val roundId: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.findNavController().safeNavigate(
            RoundPreparationScanningFragmentDirections
                .actionRoundPreparationScanningFragmentToAssignBarcodeToRoundFragment(
                    roundId,
                    barcode
                )
        )
        dialog.dismiss()
    }
}
