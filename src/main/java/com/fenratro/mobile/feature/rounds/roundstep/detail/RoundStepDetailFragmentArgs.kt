/*
 * Rebuilds this screen's single required argument, parcelId, from a navigation Bundle. A missing
 * key or a null value throws IllegalArgumentException, since there is no default to fall back on.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class RoundStepDetailFragmentArgs(
    val parcelId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoundStepDetailFragmentArgs {
            // Sets the bundle's class loader before any read, so unparcelling uses this app's
            // classes.
            bundle.classLoader = RoundStepDetailFragmentArgs::class.java.classLoader
            val __parcelId : String?
            if (bundle.containsKey("parcelId")) {
                __parcelId = bundle.getString("parcelId")
                if (__parcelId == null) {
                    throw IllegalArgumentException("Argument \"parcelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parcelId\" is missing and does not have an android:defaultValue")
            }
            return RoundStepDetailFragmentArgs(__parcelId)
        }
    }
}
