/*
 * Reads the transfer screen's one required argument, the round id string, out of a navigation
 * Bundle.
 */
package com.fenratro.mobile.feature.driver.mission.transfer

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransferRoundFragmentArgs(
    val roundId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferRoundFragmentArgs {
            bundle.setClassLoader(TransferRoundFragmentArgs::class.java.classLoader)
            // A missing key and a present but null value are rejected separately, each with
            // IllegalArgumentException, so the message says which case happened.
            if (!bundle.containsKey("roundId")) {
                throw IllegalArgumentException("Required argument \"roundId\" is missing and does not have an android:defaultValue")
            }
            val roundId = bundle.getString("roundId")
                ?: throw IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.")
            return TransferRoundFragmentArgs(roundId)
        }
    }
}
