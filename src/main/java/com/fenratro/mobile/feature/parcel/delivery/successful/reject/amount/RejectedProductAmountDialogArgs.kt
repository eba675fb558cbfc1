/*
 * Holds the three navigation arguments of the rejected-amount dialog and rebuilds them from a
 * Bundle. fromBundle requires every key to be present, including rejectionReasonId, whose value
 * may still be null. It throws IllegalArgumentException when a key is missing or when productId
 * holds null.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount

import android.os.Bundle

import androidx.navigation.NavArgs

data class RejectedProductAmountDialogArgs(
    val productId: String,
    val alreadyAddedAmount: Float,
    val rejectionReasonId: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RejectedProductAmountDialogArgs {
            // Sets the class loader before any value is read, so the bundle unmarshals its
            // contents with the app's class loader.
            bundle.classLoader = RejectedProductAmountDialogArgs::class.java.classLoader
            val __productId: String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __alreadyAddedAmount: Float
            if (bundle.containsKey("alreadyAddedAmount")) {
                // Read with getFloat, so the bundle must hold this value as a Float.
                __alreadyAddedAmount = bundle.getFloat("alreadyAddedAmount")
            } else {
                throw IllegalArgumentException("Required argument \"alreadyAddedAmount\" is missing and does not have an android:defaultValue")
            }
            val __rejectionReasonId: String?
            if (bundle.containsKey("rejectionReasonId")) {
                // The key must exist but its value may be null, which means no reason is
                // preselected.
                __rejectionReasonId = bundle.getString("rejectionReasonId")
            } else {
                throw IllegalArgumentException("Required argument \"rejectionReasonId\" is missing and does not have an android:defaultValue")
            }
            return RejectedProductAmountDialogArgs(
                __productId,
                __alreadyAddedAmount,
                __rejectionReasonId,
            )
        }
    }
}
