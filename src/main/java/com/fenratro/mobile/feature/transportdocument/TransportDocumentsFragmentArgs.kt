/*
 * Holds the transport-documents screen's single navigation argument, a required non-null roundId,
 * and rebuilds it from a Bundle.
 */
package com.fenratro.mobile.feature.transportdocument

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransportDocumentsFragmentArgs(
                                           val roundId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransportDocumentsFragmentArgs {
            bundle.setClassLoader(TransportDocumentsFragmentArgs::class.java.classLoader)
            val __roundId : String?
            if (bundle.containsKey("roundId")) {
                __roundId = bundle.getString("roundId")
                if (__roundId == null) {
                    throw IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roundId\" is missing and does not have an android:defaultValue")
            }
            return TransportDocumentsFragmentArgs(__roundId)
        }
    }
}
