/*
 * Holds the navigation arguments of the phone number sheet: a required, non-null array of numbers.
 * fromBundle reads the array with getStringArray. It throws IllegalArgumentException, with a
 * separate message for each case, when the key is absent or its value is null. An empty array is
 * accepted.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.call

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhoneNrsBottomSheetArgs(
    val phoneNumbers: Array<String>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneNrsBottomSheetArgs {
            bundle.setClassLoader(PhoneNrsBottomSheetArgs::class.java.classLoader)
            val phoneNumbers: Array<String>?
            if (bundle.containsKey("phoneNumbers")) {
                phoneNumbers = bundle.getStringArray("phoneNumbers")
                if (phoneNumbers == null) {
                    throw IllegalArgumentException("Argument \"phoneNumbers\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumbers\" is missing and does not have an android:defaultValue")
            }
            return PhoneNrsBottomSheetArgs(
                phoneNumbers
            )
        }
    }
}
