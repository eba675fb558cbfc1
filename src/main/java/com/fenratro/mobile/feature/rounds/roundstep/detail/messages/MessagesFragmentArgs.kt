/*
 * Carries the required parcelId navigation argument and rebuilds it from a Bundle. A bundle where
 * the key is absent, or holds null, is rejected with IllegalArgumentException.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesFragmentArgs(
    val parcelId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesFragmentArgs {
            bundle.classLoader = MessagesFragmentArgs::class.java.classLoader
            val __parcelId: String?
            if (bundle.containsKey("parcelId")) {
                __parcelId = bundle.getString("parcelId")
                if (__parcelId == null) {
                    throw IllegalArgumentException("Argument \"parcelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parcelId\" is missing and does not have an android:defaultValue")
            }
            return MessagesFragmentArgs(__parcelId)
        }
    }
}
