package com.fenratro.mobile.feature.rounds.preparation.summary.select

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel
import kotlinx.parcelize.Parcelize

/**
 * The ways to prepare a round offered by the summary's selection sheet. The summary matches the
 * returned choice by ordinal: checklist, laser scanner, barcode scan, camera.
 */
@Parcelize
enum class ERoundPreparationSummaryBottomSheetItem(@StringRes val text: Int, @DrawableRes val icon: Int) : Parcelable {
    CHECK_LIST(R.string.checklist_check_the_items, R.drawable.ic_round_preparation_summary_check),
    LASER_SCANNER(R.string.scan_with_laser_scanner, R.drawable.ic_round_preparation_summary_laser_scanner),
    SCAN_WITH_RF_ID(R.string.scan_with_rf_id, R.drawable.ic_scan_with_rf_id),
    CAMERA(R.string.scan_with_camera, R.drawable.ic_round_preparation_summary_camera);

    /** The sheet's row for this choice, titled [title], not selected. */
    fun toItem(title: String): SelectableUiModel<ERoundPreparationSummaryBottomSheetItem> =
        SelectableUiModel(this, title, icon, false, "")
}
