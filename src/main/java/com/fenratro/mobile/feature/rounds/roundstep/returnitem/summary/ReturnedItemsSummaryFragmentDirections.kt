/*
 * Builds the navigation action from the summary screen to the detail screen. The companion
 * function wraps a nullable itemId in a private NavDirections that reports the action id. It packs
 * itemId into a new Bundle each time arguments is read, and a null itemId is stored as a null
 * string under "itemId".
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

public class ReturnedItemsSummaryFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same itemId compare equal.
   */
  private data class ActionReturnItemsSummaryToDetailFragment(
    public val itemId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_returnItemsSummary_to_detailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        return result
      }
  }

  public companion object {
    public fun actionReturnItemsSummaryToDetailFragment(itemId: String?): NavDirections =
        ActionReturnItemsSummaryToDetailFragment(itemId)
  }
}
