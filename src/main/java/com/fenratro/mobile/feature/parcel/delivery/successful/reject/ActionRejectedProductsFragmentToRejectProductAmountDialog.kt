/*
 * Describes the navigation action that opens the reject-amount dialog for one product, carrying
 * its id, the amount already entered and an optional rejection reason id. The destination receives
 * these through the arguments Bundle, so it must read them under the same three keys. Two
 * instances are equal when all three values match.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class ActionRejectedProductsFragmentToRejectProductAmountDialog(
  val productId: String,
  val alreadyAddedAmount: Float,
  val rejectionReasonId: String?
) : NavDirections {
  /**
   * Navigation uses this id to find the action from the rejected-products fragment to the amount
   * dialog.
   */
  override val actionId: Int = R.id.action_rejectedProductsFragment_to_rejectProductAmountDialog

  override val arguments: Bundle
    get() {
      // A new Bundle is built on every read; a null reason id is stored as a null String under its
      // key, not left out.
      val __result = Bundle()
      __result.putString("productId", this.productId)
      __result.putFloat("alreadyAddedAmount", this.alreadyAddedAmount)
      __result.putString("rejectionReasonId", this.rejectionReasonId)
      return __result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionRejectedProductsFragmentToRejectProductAmountDialog

    if (productId != other.productId) return false
    // Float.compareTo is used instead of ==, so NaN equals NaN but 0.0f and -0.0f count as
    // different; hashCode agrees with this, keeping both usable as map keys.
    if (alreadyAddedAmount.compareTo(other.alreadyAddedAmount) != 0) return false
    if (rejectionReasonId != other.rejectionReasonId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = productId.hashCode()
    result = 31 * result + alreadyAddedAmount.hashCode()
    result = 31 * result + (rejectionReasonId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionRejectedProductsFragmentToRejectProductAmountDialog(productId=$productId, alreadyAddedAmount=$alreadyAddedAmount, rejectionReasonId=$rejectionReasonId)"
  }
}
