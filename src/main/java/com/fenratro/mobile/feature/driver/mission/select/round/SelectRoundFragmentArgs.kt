/*
 * Rebuilds the select-round navigation arguments from a Bundle, where hubId must be present and
 * non-null.
 */
package com.fenratro.mobile.feature.driver.mission.select.round

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectRoundFragmentArgs(
    val hubId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectRoundFragmentArgs {
            // Lets the bundle unparcel values with this app's classes.
            bundle.classLoader = SelectRoundFragmentArgs::class.java.classLoader
            val __hubId : String?
            if (bundle.containsKey("hubId")) {
                __hubId = bundle.getString("hubId")
                // A key that is present but holds null, such as putString("hubId", null), fails
                // here instead of at the missing-key check.
                if (__hubId == null) {
                    throw IllegalArgumentException("Argument \"hubId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hubId\" is missing and does not have an android:defaultValue")
            }
            return SelectRoundFragmentArgs(__hubId)
        }
    }
}
