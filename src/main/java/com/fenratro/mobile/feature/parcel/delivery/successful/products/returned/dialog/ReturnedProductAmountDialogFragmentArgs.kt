/*
 * Holds the dialog's two navigation arguments and rebuilds them from a Bundle. It rejects a bundle
 * that lacks either key or carries a null product id.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReturnedProductAmountDialogFragmentArgs(
    val productId: String,
    val isAddDialog: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnedProductAmountDialogFragmentArgs {
            // Lets the bundle unparcel its values with this class's loader.
            bundle.setClassLoader(ReturnedProductAmountDialogFragmentArgs::class.java.classLoader)
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                // A key that is present but holds null is rejected here, separately from a missing
                // key.
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __isAddDialog : Boolean
            // The key check is needed because getBoolean returns false for a missing key, which
            // would otherwise pass silently.
            if (bundle.containsKey("isAddDialog")) {
                __isAddDialog = bundle.getBoolean("isAddDialog")
            } else {
                throw IllegalArgumentException("Required argument \"isAddDialog\" is missing and does not have an android:defaultValue")
            }
            return ReturnedProductAmountDialogFragmentArgs(__productId, __isAddDialog)
        }
    }
}
