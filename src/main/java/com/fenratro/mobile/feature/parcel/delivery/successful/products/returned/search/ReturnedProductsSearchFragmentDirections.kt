/*
 * Describes the navigation from the search screen to the returned product amount dialog. It
 * carries the chosen product's id and always opens the dialog in add mode. The outer class cannot
 * be created and serves only as a namespace for the nested action.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class ReturnedProductsSearchFragmentDirections private constructor() {

    class ActionReturnedProductsSearchFragmentToReturnedProductAmountDialog(
        private val productId: String
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
                // Fixed to true, so every instance of this action opens the dialog in add mode.
                putBoolean("isAddDialog", true)
            }

        override val actionId: Int
            get() = R.id.action_returnedProductsSearchFragment_to_returnedProductAmountDialog

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionReturnedProductsSearchFragmentToReturnedProductAmountDialog

            if (productId != other.productId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = productId.hashCode()
            // isAddDialog is the same constant for every instance, so this term never tells two
            // actions apart; equals likewise compares productId only.
            result = 31 * result + true.hashCode()
            return result
        }

        override fun toString() =
            "ActionReturnedProductsSearchFragmentToReturnedProductAmountDialog(productId=$productId, isAddDialog=true)"
    }
}
