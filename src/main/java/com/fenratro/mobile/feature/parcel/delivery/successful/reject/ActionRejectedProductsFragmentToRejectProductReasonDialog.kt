/*
 * Describes the navigation action that opens the rejection-reason dialog, passing an optional type
 * and an isFromSearch flag in the arguments Bundle. Two instances are equal when both values
 * match.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class ActionRejectedProductsFragmentToRejectProductReasonDialog(
  val type: String?
) : NavDirections {
  override val actionId: Int = R.id.action_rejectedProductsFragment_to_rejectProductReasonDialog

  /**
   * Not a constructor parameter, so every instance sends false; equality then depends on type
   * alone.
   */
  val isFromSearch: Boolean = false

  override val arguments: Bundle
    get() {
      val __result = Bundle()
      // A null type is written as a null String under "type".
      __result.putString("type", this.type)
      __result.putBoolean("isFromSearch", this.isFromSearch)
      return __result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionRejectedProductsFragmentToRejectProductReasonDialog

    if (type != other.type) return false
    if (isFromSearch != other.isFromSearch) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type?.hashCode() ?: 0
    result = 31 * result + isFromSearch.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionRejectedProductsFragmentToRejectProductReasonDialog(type=$type, isFromSearch=$isFromSearch)"
  }
}
