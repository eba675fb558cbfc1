/*
 * Holds NavDirections for the two dialogs the rejected-products search opens: one for the
 * rejection reason and one for the rejected amount. The private constructor means the outer class
 * is never instantiated and only groups the two actions. Each action exposes its navigation id and
 * builds a fresh argument Bundle on every read. equals and hashCode follow the values that can
 * vary.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class SearchRejectedProductsFragmentDirections private constructor() {

    class ActionRejectedProductsSearchFragmentToRejectProductReasonDialog(
        val type: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_rejectedProductsSearchFragment_to_rejectProductReasonDialog

        /**
         * Always puts isFromSearch as true. A null type is stored as a null string under "type".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("type", this.type)
                result.putBoolean("isFromSearch", true)
                return result
            }

        /**
         * Only type is compared, because isFromSearch is the constant true in every instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionRejectedProductsSearchFragmentToRejectProductReasonDialog) return false

            if (type != other.type) return false

            return true
        }

        /**
         * Folds the constant flag in as well. For example, a null type gives 31 * 0 +
         * true.hashCode(), which is 1231.
         */
        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + true.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionRejectedProductsSearchFragmentToRejectProductReasonDialog(" +
                    "type=$type, isFromSearch=true" +
                    ")"
        }
    }

    class ActionRejectedProductsSearchFragmentToRejectedProductAmountDialog(
        val productId: String,
        val alreadyAddedAmount: Float,
        val rejectionReasonId: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_rejectedProductsSearchFragment_to_rejectedProductAmountDialog

        /**
         * rejectionReasonId may be null and is then written as a null string. productId is never
         * null.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putFloat("alreadyAddedAmount", this.alreadyAddedAmount)
                result.putString("rejectionReasonId", this.rejectionReasonId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionRejectedProductsSearchFragmentToRejectedProductAmountDialog) return false

            if (productId != other.productId) return false
            // Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f. This
            // matches Float.hashCode, so equal objects always hash alike.
            if (alreadyAddedAmount.compareTo(other.alreadyAddedAmount) != 0) return false
            if (rejectionReasonId != other.rejectionReasonId) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier chain over all three fields. A null rejectionReasonId
         * contributes 0.
         */
        override fun hashCode(): Int {
            var result = productId.hashCode()
            result = 31 * result + alreadyAddedAmount.hashCode()
            result = 31 * result + (rejectionReasonId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionRejectedProductsSearchFragmentToRejectedProductAmountDialog(" +
                    "productId=$productId, " +
                    "alreadyAddedAmount=$alreadyAddedAmount, " +
                    "rejectionReasonId=$rejectionReasonId" +
                    ")"
        }
    }
}
