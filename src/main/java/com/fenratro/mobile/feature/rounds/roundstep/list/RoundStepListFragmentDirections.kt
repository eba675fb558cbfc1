/*
 * Typed navigation actions from the round step list. Each one pairs a navigation action id with a
 * bundle that holds a single string argument.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import android.os.Bundle
import androidx.navigation.NavDirections

import com.fenratro.mobile.R

object RoundStepListFragmentDirections {
  internal data class ActionRoundStepListFragmentToRoundStepDetailFragment(
    val parcelId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_roundStepListFragment_to_roundStepDetailFragment

    /**
     * A new Bundle is built on each read, so callers never share one instance; for example,
     * parcelId "A1" gives a bundle whose parcelId entry is "A1".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("parcelId", this.parcelId)
        return result
      }
  }

  internal data class ActionRoundStepListFragmentToReorderRoundStepList(
    val roundId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_roundStepListFragment_to_reorderRoundStepList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roundId", this.roundId)
        return result
      }
  }
}
