/*
 * Builds the navigation from the rejection reason dialog to the product info dialog, carrying one
 * message string.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class RejectedProductReasonSelectionDialogDirections private constructor() {
  private data class ActionToRejectedProductInfoDialog(
    val message: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_rejectedProductInfoDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving dialog must read the value under this same key, and a new Bundle is built
        // on every read.
        result.putString("message", this.message)
        return result
      }
  }

  public companion object {
    public fun actionToRejectedProductInfoDialog(message: String): NavDirections =
      ActionToRejectedProductInfoDialog(message)
  }
}
