/*
 * Navigation arguments of the receive-task screen, rebuilt from a Bundle by fromBundle. Both keys
 * must be present or IllegalArgumentException is thrown; pairedRoundId must also be non-null,
 * while selectedRoundId may hold null.
 */
package com.fenratro.mobile.feature.driver.mission.receive

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReceiveTaskFragmentArgs(
    val pairedRoundId : String,
    val selectedRoundId : String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiveTaskFragmentArgs {
            bundle.setClassLoader(ReceiveTaskFragmentArgs::class.java.classLoader)
            val __pairedRoundId : String?
            if (bundle.containsKey("pairedRoundId")) {
                __pairedRoundId = bundle.getString("pairedRoundId")
                // A present key holding null is rejected because the pairedRoundId property is
                // non-null.
                if (__pairedRoundId == null) {
                    throw IllegalArgumentException("Argument \"pairedRoundId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pairedRoundId\" is missing and does not have an android:defaultValue")
            }
            val __selectedRoundId : String?
            if (bundle.containsKey("selectedRoundId")) {
                // A stored null is accepted here; only a missing key fails, so callers must put
                // the key even when its value is null.
                __selectedRoundId = bundle.getString("selectedRoundId")
            } else {
                throw IllegalArgumentException("Required argument \"selectedRoundId\" is missing and does not have an android:defaultValue")
            }
            return ReceiveTaskFragmentArgs(__pairedRoundId, __selectedRoundId)
        }
    }
}
