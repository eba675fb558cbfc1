/*
 * Builds the navigation action from the round step detail screen to recipient identification. The
 * factory wraps a parcel id in a private NavDirections that pairs a fixed action id with a new
 * Bundle holding the id under "parcelId", the key RoundStepDetailFragmentArgs.fromBundle reads.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class RoundStepDetailFragmentDirections private constructor() {
  private data class ActionRoundStepDetailFragmentToRecipientIdentificationFragment(
    val parcelId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_roundStepDetailFragment_to_recipientIdentificationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("parcelId", this.parcelId)
        return result
      }
  }

  companion object {
    fun actionRoundStepDetailFragmentToRecipientIdentificationFragment(parcelId: String):
        NavDirections = ActionRoundStepDetailFragmentToRecipientIdentificationFragment(parcelId)
  }
}
