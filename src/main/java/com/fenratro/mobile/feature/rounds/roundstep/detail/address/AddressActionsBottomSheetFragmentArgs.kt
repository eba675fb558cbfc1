/*
 * Holds the navigation arguments of the address action sheet: one required, non-null request key.
 * fromBundle sets the bundle's class loader to this class's loader before reading, then checks the
 * key.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.address

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddressActionsBottomSheetFragmentArgs(
    val requestKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.fenratro.mobile.feature.rounds.roundstep.detail.address.AddressActionsBottomSheetFragmentArgs {
            bundle.setClassLoader(
                com.fenratro.mobile.feature.rounds.roundstep.detail.address.AddressActionsBottomSheetFragmentArgs::class.java.classLoader
            )
            val requestKey: String?
            if (bundle.containsKey("requestKey")) {
                requestKey = bundle.getString("requestKey")
                // A key that is present but null and a key that is absent throw
                // IllegalArgumentException with different messages, so the message shows which
                // case happened.
                if (requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            return com.fenratro.mobile.feature.rounds.roundstep.detail.address.AddressActionsBottomSheetFragmentArgs(
                requestKey
            )
        }
    }
}
