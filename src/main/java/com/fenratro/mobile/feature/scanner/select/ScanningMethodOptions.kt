/*
 * Works out which scanning methods the current device offers by comparing Build.MANUFACTURER with
 * the maker string of each known scanner type and, if neither matches, asking ZebraUtil.
 * getAvailableMethods returns the ordered list that the picker shows, and isScannerHardware
 * reports whether any of the same three checks matches.
 */
package com.fenratro.mobile.feature.scanner.select

import android.os.Build
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.scanner.ZebraUtil

internal abstract class ScanningMethodOptions {

    companion object {

        @JvmStatic
        fun getAvailableMethods(isHubScan: Boolean): List<EScanningMethod> {
            // The branches are tested in order, so the C71 branch wins if two types share a maker
            // string. The camera comes first in every list, and SelectScanningMethodFragment uses
            // that first entry as its default.
            return when (Build.MANUFACTURER) {
                // Hub scans on C71 devices don't offer RFID
                EScannerType.C71_LASER.manufacturer -> if (isHubScan) {
                    listOf(
                        EScanningMethod.SCAN_WITH_CAMERA,
                        EScanningMethod.SCAN_WITH_LASER_SCANNER
                    )
                } else {
                    listOf(
                        EScanningMethod.SCAN_WITH_CAMERA,
                        EScanningMethod.SCAN_WITH_RF_ID,
                        EScanningMethod.SCAN_WITH_LASER_SCANNER
                    )
                }

                EScannerType.M3.manufacturer -> listOf(
                    EScanningMethod.SCAN_WITH_CAMERA,
                    EScanningMethod.SCAN_WITH_LASER_SCANNER
                )
                else -> {
                    // On other devices the laser scanner is offered only when ZebraUtil reports a
                    // Zebra device. Otherwise the result is a one-item list, and
                    // SelectScanningMethodFragment then sets the camera without opening the sheet.
                    if (ZebraUtil.isZebraDevice()) {
                        listOf(
                            EScanningMethod.SCAN_WITH_CAMERA,
                            EScanningMethod.SCAN_WITH_LASER_SCANNER
                        )
                    } else
                        listOf(
                            EScanningMethod.SCAN_WITH_CAMERA
                        )
                }
            }
        }

        @JvmStatic
        fun isScannerHardware(): Boolean {
            return Build.MANUFACTURER in arrayOf(
                EScannerType.C71_LASER.manufacturer,
                EScannerType.M3.manufacturer
            ) || ZebraUtil.isZebraDevice()
        }
    }
}
