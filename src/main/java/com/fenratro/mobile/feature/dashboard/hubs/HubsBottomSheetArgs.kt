/*
 * Carries the sheet's single required argument, the preselected hub id, and rebuilds it from a
 * navigation Bundle.
 */
package com.fenratro.mobile.feature.dashboard.hubs

import android.os.Bundle
import androidx.navigation.NavArgs

data class HubsBottomSheetArgs(
    val selectedId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HubsBottomSheetArgs {
            // Setting the class loader before reading lets the bundle unparcel its values with
            // this app's classes.
            bundle.classLoader = HubsBottomSheetArgs::class.java.classLoader
            val __selectedId : String?
            if (bundle.containsKey("selectedId")) {
                __selectedId = bundle.getString("selectedId")
                if (__selectedId == null) {
                    throw IllegalArgumentException("Argument \"selectedId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedId\" is missing and does not have an android:defaultValue")
            }
            return HubsBottomSheetArgs(__selectedId)
        }
    }
}
