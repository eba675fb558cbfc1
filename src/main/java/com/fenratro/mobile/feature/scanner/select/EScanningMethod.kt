package com.fenratro.mobile.feature.scanner.select

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenratro.mobile.R

/**
 * How barcodes are read; [label] and [icon] show the method in the selection sheet.
 */
enum class EScanningMethod(@StringRes val label: Int, @DrawableRes val icon: Int) {
    SCAN_WITH_CAMERA(R.string.scan_with_camera, R.drawable.ic_round_preparation_summary_camera),
    SCAN_WITH_RF_ID(R.string.scan_with_rf_id, R.drawable.ic_scan_with_rf_id),
    SCAN_WITH_LASER_SCANNER(R.string.scan_with_laser_scanner, R.drawable.ic_round_preparation_summary_laser_scanner)
}
