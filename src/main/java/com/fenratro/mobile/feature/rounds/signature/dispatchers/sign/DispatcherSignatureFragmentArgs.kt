/*
 * Turns a navigation argument Bundle into a typed value. platformId is required, while roundId,
 * dispatcherId and dispatcherName become null when their key is absent.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers.sign

import android.os.Bundle
import androidx.navigation.NavArgs

data class DispatcherSignatureFragmentArgs(
    val platformId: String,
    val roundId: String?,
    val dispatcherId: String?,
    val dispatcherName: String?
) : NavArgs {
    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DispatcherSignatureFragmentArgs {
            bundle.setClassLoader(DispatcherSignatureFragmentArgs::class.java.classLoader)
            // A key that is present but holds null also yields null, so an absent key and a null
            // value are treated the same.
            val roundId = if (bundle.containsKey("roundId")) {
                bundle.getString("roundId")
            } else {
                null
            }
            // platformId fails in two ways, with the key missing here or present but null below,
            // and both throw IllegalArgumentException.
            if (!bundle.containsKey("platformId")) {
                throw IllegalArgumentException("Required argument \"platformId\" is missing and does not have an android:defaultValue")
            }
            val platformId: String
            platformId = bundle.getString("platformId") ?: throw IllegalArgumentException("Argument \"platformId\" is marked as non-null but was passed a null value.")
            val dispatcherId = if (bundle.containsKey("dispatcherId")) {
                bundle.getString("dispatcherId")
            } else {
                null
            }
            val dispatcherName = if (bundle.containsKey("dispatcherName")) {
                bundle.getString("dispatcherName")
            } else {
                null
            }
            return DispatcherSignatureFragmentArgs(platformId, roundId, dispatcherId, dispatcherName)
        }
    }
}
