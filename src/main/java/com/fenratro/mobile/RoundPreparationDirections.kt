/*
 * Builds the navigation directions for two global actions. Each private data class pairs an action
 * id with an arguments Bundle that is built again on every read.
 */
package com.fenratro.mobile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryViewModel.NextAction
import java.io.Serializable

class RoundPreparationDirections private constructor() {
  private data class ActionGlobalToMetadataBeforePreparation(
    public val nextAction: NextAction
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_metadataBeforePreparation

    @Suppress("CHECKRESULT")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the NextAction class, not on the value. Parcelable wins first, then
        // Serializable; an enum takes the Serializable branch because Java enums implement it. Any
        // other type throws IllegalStateException when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(NextAction::class.java)) {
          result.putParcelable("nextAction", this.nextAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NextAction::class.java)) {
          result.putSerializable("nextAction", this.nextAction as Serializable)
        } else {
          error(NextAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalDispatcherList(
    public val hubId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_dispatcherList

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("hubId", this.hubId)
        return result
      }
  }

  /**
   * These factories are the only way to create the actions, because the data classes are private.
   */
  public companion object {
    public fun actionGlobalToMetadataBeforePreparation(nextAction: NextAction): NavDirections =
        ActionGlobalToMetadataBeforePreparation(nextAction)

    public fun actionGlobalDispatcherList(hubId: String): NavDirections = ActionGlobalDispatcherList(hubId)
  }
}
