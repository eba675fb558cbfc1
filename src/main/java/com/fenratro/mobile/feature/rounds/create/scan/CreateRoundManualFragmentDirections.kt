/*
 * Builds the navigation action from the manual round creation screen to the item detail screen,
 * passing the task id in the arguments bundle.
 */
package com.fenratro.mobile.feature.rounds.create.scan

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class CreateRoundManualFragmentDirections private constructor() {
  internal data class ActionCreateRoundManualFragmentToTaksItemDetailFragment(
    val taskId: String
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads its argument under this key, so the key must match that argument's
        // name.
        result.putString("taskId", this.taskId)
        return result
      }

    override val actionId: Int = R.id.action_createRoundManualFragment_to_taksItemDetailFragment
  }
}
