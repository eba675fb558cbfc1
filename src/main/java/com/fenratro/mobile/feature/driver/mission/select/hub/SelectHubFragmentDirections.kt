/*
 * Builds the navigation action from the hub screen to round selection. The chosen hub id is
 * carried as a Bundle argument.
 */
package com.fenratro.mobile.feature.driver.mission.select.hub

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class SelectHubFragmentDirections private constructor() {
  private data class ActionSelectHubToSelectRound(
    public val hubId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_selectHub_to_selectRound

    /**
     * A new Bundle is built on every read. The id is stored under the key "hubId".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("hubId", this.hubId)
        return result
      }
  }

  public companion object {
    public fun actionSelectHubToSelectRound(hubId: String): NavDirections =
        ActionSelectHubToSelectRound(hubId)
  }
}
