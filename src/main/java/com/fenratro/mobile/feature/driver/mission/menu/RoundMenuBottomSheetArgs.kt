/*
 * Reads the sheet's navigation arguments from a Bundle and throws as soon as a required one is
 * absent. Both keys must be present, and menuOptions must also be non-null, while roundId may hold
 * null. For example, a bundle with two options but no roundId key throws IllegalArgumentException,
 * whereas one whose roundId is null gives args with a null roundId.
 */
package com.fenratro.mobile.feature.driver.mission.menu

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel

data class RoundMenuBottomSheetArgs(
    val menuOptions: Array<MyMissionViewModel.RoundMenuOption>,
    val roundId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoundMenuBottomSheetArgs {
            // Needed so the Parcelable options unmarshal with the app's own classes.
            bundle.setClassLoader(RoundMenuBottomSheetArgs::class.java.classLoader)
            val __menuOptions: Array<MyMissionViewModel.RoundMenuOption>?
            if (bundle.containsKey("menuOptions")) {
                val menuOptionsArray = bundle.getParcelableArray("menuOptions")
                if (menuOptionsArray != null) {
                    // Each element is cast on its own, so an element of another type throws
                    // ClassCastException.
                    __menuOptions = Array(menuOptionsArray.size) { menuOptionsArray[it] as MyMissionViewModel.RoundMenuOption }
                } else {
                    __menuOptions = null
                }
                if (__menuOptions == null) {
                    throw IllegalArgumentException("Argument \"menuOptions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"menuOptions\" is missing and does not have an android:defaultValue")
            }
            val __roundId: String?
            if (bundle.containsKey("roundId")) {
                __roundId = bundle.getString("roundId")
            } else {
                throw IllegalArgumentException("Required argument \"roundId\" is missing and does not have an android:defaultValue")
            }
            return RoundMenuBottomSheetArgs(__menuOptions, __roundId)
        }
    }
}
