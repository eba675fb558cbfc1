/*
 * Reads the dispatcher list screen's single required argument, hubId, out of a navigation Bundle,
 * throwing IllegalArgumentException when it is absent or null.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers

import android.os.Bundle
import androidx.navigation.NavArgs

data class DispatcherListFragmentArgs(
    val hubId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DispatcherListFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined Parcelable contents
            // when it is read.
            bundle.classLoader = DispatcherListFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are separate failures, each with its own
            // message.
            if (!bundle.containsKey("hubId")) {
                throw IllegalArgumentException("Required argument \"hubId\" is missing and does not have an android:defaultValue")
            }
            return DispatcherListFragmentArgs(
                    bundle.getString("hubId")
                            ?: throw IllegalArgumentException("Argument \"hubId\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
