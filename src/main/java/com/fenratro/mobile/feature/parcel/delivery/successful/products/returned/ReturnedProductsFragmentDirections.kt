/*
 * Provides the navigation action from the returned products screen to the amount dialog. The
 * action packs productId and isAddDialog into a Bundle under those exact key names. The outer
 * constructor is private, and the data class is private too, so callers can only get the action as
 * a plain NavDirections from the companion factory.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class ReturnedProductsFragmentDirections private constructor() {
    private data class ActionReturnedProductsFragmentToReturnedProductAmountDialog(val productId: String, val isAddDialog: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.action_returnedProductsFragment_to_returnedProductAmountDialog

        /**
         * Builds a new Bundle on every read, so callers never share one instance.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productId", this.productId)
            result.putBoolean("isAddDialog", this.isAddDialog)
            return result
        }
    }

    companion object {
        fun actionReturnedProductsFragmentToReturnedProductAmountDialog(productId: String, isAddDialog: Boolean): NavDirections = ActionReturnedProductsFragmentToReturnedProductAmountDialog(productId, isAddDialog)
    }
}
