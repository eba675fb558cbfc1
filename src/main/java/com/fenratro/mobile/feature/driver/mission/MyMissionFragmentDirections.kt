/*
 * Builds navigation directions from the mission screen to five destinations. Each public factory
 * wraps its arguments in a private data class that implements NavDirections. That class's actionId
 * names the navigation-graph action, and its arguments getter packs the fields into a Bundle under
 * fixed string keys. Those key strings must stay in step with whatever reads the arguments, since
 * nothing checks them at compile time.
 */
package com.fenratro.mobile.feature.driver.mission

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

object MyMissionFragmentDirections {
  fun actionMyMissionFragmentToReorderRoundStepList(
    roundId: String
  ): NavDirections = ActionMyMissionFragmentToReorderRoundStepList(
      roundId
  )

  fun actionMyMissionFragmentToReceiveTaskFragment(
    pairedRoundId: String,
    selectedRoundId: String?
  ): NavDirections = ActionMyMissionFragmentToReceiveTaskFragment(
      pairedRoundId,
      selectedRoundId
  )

  fun actionMyMissionFragmentToTransferRoundFragment(
    roundId: String
  ): NavDirections = ActionMyMissionFragmentToTransferRoundFragment(
      roundId
  )

  fun actionMyMissionFragmentToRoundPreparation(
    roundId: String,
    readOnly: Boolean
  ): NavDirections = ActionMyMissionFragmentToRoundPreparation(
      roundId,
      readOnly
  )

  fun actionMyMissionFragmentToRoundMenuBottomSheet(
    menuOptions: Array<MyMissionViewModel.RoundMenuOption>,
    roundId: String?
  ): NavDirections = ActionMyMissionFragmentToRoundMenuBottomSheet(
      menuOptions,
      roundId
  )

  private data class ActionMyMissionFragmentToReorderRoundStepList(
    val roundId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_myMissionFragment_to_reorderRoundStepList

    // A new Bundle is built on every read, so changing a returned Bundle never alters these
    // directions.
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("roundId", this.roundId)
      return result
    }
  }

  private data class ActionMyMissionFragmentToReceiveTaskFragment(
    val pairedRoundId: String,
    val selectedRoundId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_myMissionFragment_to_receiveTaskFragment

    override val arguments: Bundle get() {
      // selectedRoundId may be null; putString stores the null under its key rather than leaving
      // the key out.
      val result = Bundle()
      result.putString("pairedRoundId", this.pairedRoundId)
      result.putString("selectedRoundId", this.selectedRoundId)
      return result
    }
  }

  private data class ActionMyMissionFragmentToTransferRoundFragment(
    val roundId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_myMissionFragment_to_transferRoundFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("roundId", this.roundId)
      return result
    }
  }

  /**
   * readOnly goes in as a Boolean, so it must be read back as a Boolean under the same "readOnly"
   * key.
   */
  private data class ActionMyMissionFragmentToRoundPreparation(
    val roundId: String,
    val readOnly: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_myMissionFragment_to_roundPreparation

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("roundId", this.roundId)
      result.putBoolean("readOnly", this.readOnly)
      return result
    }
  }

  /**
   * As a data class with an Array property, equals and hashCode compare menuOptions by reference,
   * so two directions holding equal but separate arrays are not equal.
   */
  private data class ActionMyMissionFragmentToRoundMenuBottomSheet(
    val menuOptions: Array<MyMissionViewModel.RoundMenuOption>,
    val roundId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_myMissionFragment_to_roundMenuBottomSheet

    override val arguments: Bundle get() {
      val result = Bundle()
      // putParcelableArray accepts this array only because RoundMenuOption is Parcelable; the
      // options travel as Parcelables inside the Bundle.
      result.putParcelableArray("menuOptions", this.menuOptions)
      result.putString("roundId", this.roundId)
      return result
    }
  }
}
