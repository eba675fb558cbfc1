/*
 * Builds the scanning options shown by the bottom sheet by combining a device-dependent list of
 * methods with the theme's primary colour, giving selectable items with coloured titles. The
 * fragment supplies the string provider and writes taps into selectedOption, which it also
 * observes.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary.select

import android.graphics.Color
import android.os.Build
import androidx.annotation.ColorInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.toColorString
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel
import com.fenratro.scanner.ZebraUtil

class RoundPreparationSummaryBottomSheetViewModel(
    private val themeManager: PlatformThemeManager,
) :ViewModel(){
    var stringProvider: StringProvider? = null
    /**
     * Set by the sheet's adapter on a tap and observed by the sheet, which then dismisses.
     */
    val selectedOption = MutableLiveData<ERoundPreparationSummaryBottomSheetItem>()

    // The offered scanning methods depend on the device's built-in scanner hardware
    fun getTitleList(): List<ERoundPreparationSummaryBottomSheetItem>{
        // Manufacturer checks run before the Zebra probe, and each list's order is the display
        // order. A C71 device gets four methods including RFID, and an M3 gets three. A Zebra
        // device gets check list, camera and laser, and any other device gets only check list and
        // camera.
        return if(Build.MANUFACTURER == EScannerType.C71_LASER.manufacturer) {
            listOf(ERoundPreparationSummaryBottomSheetItem.CHECK_LIST, ERoundPreparationSummaryBottomSheetItem.LASER_SCANNER, ERoundPreparationSummaryBottomSheetItem.SCAN_WITH_RF_ID,ERoundPreparationSummaryBottomSheetItem.CAMERA)
        }else if(Build.MANUFACTURER == EScannerType.M3.manufacturer) {
            listOf(ERoundPreparationSummaryBottomSheetItem.CHECK_LIST, ERoundPreparationSummaryBottomSheetItem.LASER_SCANNER,ERoundPreparationSummaryBottomSheetItem.CAMERA)
        }else {
            if (ZebraUtil.isZebraDevice()) {
                listOf(
                    ERoundPreparationSummaryBottomSheetItem.CHECK_LIST,
                    ERoundPreparationSummaryBottomSheetItem.CAMERA,
                    ERoundPreparationSummaryBottomSheetItem.LASER_SCANNER,
                )
            } else {
                listOf(
                    ERoundPreparationSummaryBottomSheetItem.CHECK_LIST,
                    ERoundPreparationSummaryBottomSheetItem.CAMERA,
                )
            }
        }
    }

    private fun getListWithTitle(
        items: List<ERoundPreparationSummaryBottomSheetItem>,
        @ColorInt selectedTextColor: Int,
    ): List<SelectableUiModel<ERoundPreparationSummaryBottomSheetItem>> {

        return items.map {
            val title =   stringProvider?.getString(it.text)?.toColorString(selectedTextColor) ?: ""

            it.toItem(title)
        }
    }

    /**
     * getTitleList runs once, when the view model is built. A null primary colour gives a null
     * value, and the colour string is parsed with Color.parseColor.
     */
    val items = combineTwoLiveData(
        MutableLiveData(getTitleList()),
        themeManager.primaryColor.asLiveData(),
    ) { items, primaryColor ->
        primaryColor?.let { getListWithTitle(items!!, Color.parseColor(it)) }
    }
}
