/*
 * Reads the roundId argument of the return-to-hub scan screen from a navigation Bundle and throws
 * IllegalArgumentException unless it is present and non-null.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReturnToHubScanFragmentArgs(
    val roundId: String
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnToHubScanFragmentArgs {
            bundle.setClassLoader(ReturnToHubScanFragmentArgs::class.java.classLoader)
            val roundId: String?
            if (bundle.containsKey("roundId")) {
                roundId = bundle.getString("roundId")
                if (roundId == null) {
                    throw IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roundId\" is missing and does not have an android:defaultValue")
            }
            return ReturnToHubScanFragmentArgs(roundId)
        }
    }
}
