/*
 * Navigation directions from the receive task screen to round selection, carrying an optional
 * inventory date as the only argument.
 */
package com.fenratro.mobile.feature.driver.mission.receive

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

/**
 * Only the companion's factory creates directions; the class itself is never instantiated.
 */
class ReceiveTaskFragmentDirections private constructor() {
  private data class ActionReceiveTaskFragmentToSelectRoundFragment(
    val inventoryDate: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_receiveTaskFragment_to_selectRoundFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null date is stored as null under the inventoryDate key.
        result.putString("inventoryDate", this.inventoryDate)
        return result
      }
  }

  public companion object {
    public fun actionReceiveTaskFragmentToSelectRoundFragment(inventoryDate: String?): NavDirections =
      ActionReceiveTaskFragmentToSelectRoundFragment(inventoryDate)
  }
}
