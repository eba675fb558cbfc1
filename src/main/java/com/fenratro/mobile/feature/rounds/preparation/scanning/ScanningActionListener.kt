/*
 * Handles the preparation screen's speed-dial actions and the camera permission result for the
 * scanning fragment. The camera, RFID and laser options switch the scanner view model's scanning
 * method and hide the search input. The edit option logs an analytics event and sets an AddBarcode
 * event for the fragment to observe. A denied permission shows a snackbar; a granted one does
 * nothing here.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource

class ScanningActionListener(
    val fragment: RoundPreparationScanningFragment
) : SpeedDialView.OnActionSelectedListener, ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (!result) {
            fragment.showSnackBarFromResource(R.string.camera_permission_denied_scan)
        }
    }

    /**
     * Returns false for every id, unknown ones included; ids that match no branch change nothing.
     */
    override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
        when (actionItem.id) {
            R.id.fab_option_round_preparation_summary_camera -> {
                // The hidden-scanner check is made only while a scan is in progress; otherwise the
                // camera method is selected directly.
                if (fragment.scannerViewModel.scanInProgress) {
                    // The non-null assertion throws if the fragment's view binding has already
                    // been released.
                    val binding = fragment.binding!!
                    // Leave the screen instead of switching scanner while the preparation scanner is hidden
                    if (binding.scannerPreparation.root.visibility != View.VISIBLE) {
                        fragment.findNavController().navigateUp()
                        // Returns before setScanningMethod, so navigating up leaves the scanning
                        // method unchanged.
                        return false
                    }
                }
                fragment.scannerViewModel.setScanningMethod(
                    EScanningMethod.SCAN_WITH_CAMERA
                )
                fragment.setSearchInputVisible(false)
            }
            R.id.fab_option_round_preparation_summary_edit -> {
                val viewModel = fragment.scannerViewModel
                viewModel.analyticsService.logEvent(
                    "RoundPreparationScanningViewModel",
                    "round_preparation_manual_barcode_entry_button_action"
                )
                // The event is set with value, not postValue, so this call must run on the main
                // thread.
                viewModel.events.value = Consumable(RoundPreparationScanningViewModel.Event.AddBarcode)
            }
            R.id.fab_option_round_preparation_summary_scanner -> {
                fragment.scannerViewModel.setScanningMethod(
                    EScanningMethod.SCAN_WITH_RF_ID
                )
                fragment.setSearchInputVisible(false)
            }
            R.id.fab_option_round_preparation_summary_laser_scanner -> {
                fragment.scannerViewModel.setScanningMethod(
                    EScanningMethod.SCAN_WITH_LASER_SCANNER
                )
                fragment.setSearchInputVisible(false)
            }
        }
        return false
    }
}
