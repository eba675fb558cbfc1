/*
 * Reads this dialog's two required navigation arguments from a Bundle into an immutable value.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason

import android.os.Bundle

import androidx.navigation.NavArgs

data class RejectedProductReasonSelectionDialogArgs(val type: String?, val isFromSearch: Boolean) :
    NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RejectedProductReasonSelectionDialogArgs? {
            // Sets the class loader before the bundle is read.
            bundle.setClassLoader(RejectedProductReasonSelectionDialogArgs::class.java.classLoader)
            val __type: String?
            if (bundle.containsKey("type")) {
                // type is required as a key but may still be null if null was stored under it.
                __type = bundle.getString("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __isFromSearch: Boolean
            if (bundle.containsKey("isFromSearch")) {
                __isFromSearch = bundle.getBoolean("isFromSearch")
            } else {
                throw IllegalArgumentException("Required argument \"isFromSearch\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable, yet it either returns a value or throws when a key is missing.
            return RejectedProductReasonSelectionDialogArgs(__type, __isFromSearch)
        }
    }
}
