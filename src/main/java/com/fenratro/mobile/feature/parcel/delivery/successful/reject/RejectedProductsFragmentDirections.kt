/*
 * Routes the rejected products screen to its amount and reason dialogs. Both factories wrap their
 * parameters in dedicated NavDirections types, so the dialogs receive them as arguments.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import androidx.navigation.NavDirections

class RejectedProductsFragmentDirections private constructor() {
  public companion object {
    /**
     * rejectionReasonId may be null; productId and alreadyAddedAmount are always required.
     */
    public fun actionRejectedProductsFragmentToRejectProductAmountDialog(
      productId: String,
      alreadyAddedAmount: Float,
      rejectionReasonId: String?
    ): NavDirections = ActionRejectedProductsFragmentToRejectProductAmountDialog(productId, alreadyAddedAmount,
        rejectionReasonId)

    public fun actionRejectedProductsFragmentToRejectProductReasonDialog(type: String?): NavDirections =
      ActionRejectedProductsFragmentToRejectProductReasonDialog(type)
  }
}
