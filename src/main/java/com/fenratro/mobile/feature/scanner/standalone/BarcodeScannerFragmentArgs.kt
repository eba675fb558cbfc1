/*
 * Builds the scanner screen's navigation arguments from a Bundle, filling a default for each
 * missing key.
 */
package com.fenratro.mobile.feature.scanner.standalone

import android.os.Bundle
import androidx.navigation.NavArgs

data class BarcodeScannerFragmentArgs(
    val scanHintText: String?,
    val manualInputEnabled: Boolean,
    val isHubScan: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BarcodeScannerFragmentArgs {
            bundle.setClassLoader(BarcodeScannerFragmentArgs::class.java.classLoader)
            // A key is read only if present, so a bundle holding just isHubScan=true yields a null
            // hint, manual input true and hub scan true.
            return BarcodeScannerFragmentArgs(
                scanHintText = if (bundle.containsKey("scanHintText")) bundle.getString("scanHintText") else null,
                manualInputEnabled = if (bundle.containsKey("manualInputEnabled")) bundle.getBoolean(
                    "manualInputEnabled"
                ) else true,
                isHubScan = if (bundle.containsKey("isHubScan")) bundle.getBoolean("isHubScan") else false,
            )
        }
    }
}
