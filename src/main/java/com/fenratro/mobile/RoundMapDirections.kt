/*
 * Builds the navigation directions for the global action to the return-to-hub scan screen, passing
 * roundId in the arguments bundle.
 */
package com.fenratro.mobile

import android.os.Bundle
import androidx.navigation.NavDirections

class RoundMapDirections private constructor() {
  private data class ActionGlobalReturnToHubScanFragment(
    public val roundId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_returnToHubScanFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments.
        val result = Bundle()
        result.putString("roundId", this.roundId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalReturnToHubScanFragment(roundId: String): NavDirections =
        ActionGlobalReturnToHubScanFragment(roundId)
  }
}
